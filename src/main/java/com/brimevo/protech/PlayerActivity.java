/*
 * Plays one video from the "url" intent extra with ExoPlayer, in one of two setups: a short-buffer
 * looping player for URLs that look like live streams, or a normal player that resumes from a
 * saved position. The position is kept as a millisecond string in the "add" shared preferences
 * under resumeKey. It is written when playback starts, written again in onPause, and reset to "0"
 * when playback ends. Three player listeners handle error retries, keep-screen-on and the loading
 * and ending UI, while custom controls inside the PlayerView handle speed, resizing, track
 * selection, seeking and play/pause. onCreate must assign exoPlayer, playerView and
 * play_pause_button before the lifecycle methods use them, and onDestroy releases the player.
 */
package com.brimevo.protech;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.github.ybq.android.spinkit.style.Circle;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

public class PlayerActivity extends AppCompatActivity {

    ExoPlayer exoPlayer;
    PlayerView playerView;
    /**
     * Looked up inside playerView's controller layout, not the activity layout, so they exist only
     * once the player view is inflated.
     */
    ImageView back_button,setting_button,resize_button,speed_button,backward_button,forward_button,play_pause_button;
    TextView exo_title;
    /**
     * Guard so repeated clicks on the settings button open at most one track dialog; the dialog's
     * dismiss callback clears it.
     */
    private boolean isShowingTrackSelectionDialog;
    private Calendar adsnowC= Calendar.getInstance();
    /**
     * Position in the resize cycle: 0 before the first click, then 1 after FILL, 2 after
     * FIXED_HEIGHT, 3 after ZOOM and back to 0 after FIT.
     */
    int resizeMode=0;
    boolean isFullScreen = false;
    /**
     * Labels for the speed dialog; an item's index is the which value mapped to a rate, so index
     * 2, "Normal", gives 1.0.
     */
    String speed[] = {"0.5x","0.75x","Normal","1.25x","1.5x"};
    private String resumeKey;
    private SharedPreferences database;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);


        // The spinner stays visible until the state listener sees STATE_READY.
        ProgressBar progressBar = findViewById(R.id.spin_kit);
        progressBar.setIndeterminateDrawable(new Circle());
        // The "url" extra must be present. The playback URL has its host rewritten, but the resume
        // key comes from the last path segment of the unmodified extra, so saved positions are
        // keyed the same way whichever host serves the stream.
        String videoURL = getIntent().getStringExtra("url").replace("moviehall.example/","stream-mirror.example/InternetS/");
        resumeKey = Uri.parse(getIntent().getStringExtra("url")).getLastPathSegment();
        // The same "add" file is opened again in onPause; every value in it is a position in
        // milliseconds stored as a string.
        SharedPreferences resume = this.getSharedPreferences("add", MODE_PRIVATE);

        // The same user agent string is set both on the factory and as a default User-Agent
        // request property, so every HTTP request the player makes carries it.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent("Mozilla/5.0 (Linux; Android 11; SHIELD Android TV Build/RQ1A.210105.003; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/114.0.5735.130 Mobile Safari/537.36")
                .setDefaultRequestProperties(new HashMap<String, String>() {
                    {put("User-Agent", "Mozilla/5.0 (Linux; Android 11; SHIELD Android TV Build/RQ1A.210105.003; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/114.0.5735.130 Mobile Safari/537.36");}});

      // Live streams get a short buffer and loop instead of resuming
      if (videoURL.contains(".ts") || videoURL.contains("=ts") || videoURL.contains(".mdp")) {

            // Minimum buffer 1000 ms, maximum 2000 ms, and 1000 ms needed before playback starts
            // or restarts after a rebuffer, so the player holds only about two seconds ahead. The
            // branch is chosen by substring match, so a URL ending in "?type=ts" also takes it.
            DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                    .setBufferDurationsMs(1000, 2000, 1000, 1000).build();

            playerView = findViewById(R.id.PlayerView);
            exoPlayer = new ExoPlayer.Builder(this)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                    .setLoadControl(loadControl).build();

        // The true flag lets the player manage audio focus, pausing when another app takes it.
        exoPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA).build(),true);

            playerView.setPlayer(exoPlayer);

            // No resume seek here: live streams always start from the player's default position.
            exoPlayer.setMediaItem(MediaItem.fromUri(videoURL));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            // With a single item, REPEAT_MODE_ALL restarts it at the end instead of entering
            // STATE_ENDED, so the ended handler that closes the activity is not reached by playing
            // to the end.
            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
            exoPlayer.play();


        }  else {
            playerView = findViewById(R.id.PlayerView);

            exoPlayer = new ExoPlayer.Builder(this)
                    .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory)).build();

            playerView.setPlayer(exoPlayer);

            exoPlayer.setMediaItem(MediaItem.fromUri(videoURL));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            // A stored "125000" seeks to 125000 ms. After a finished viewing the stored "0"
            // restarts from the beginning.
            if (resume.contains(resumeKey)){
                exoPlayer.seekTo((int) Double.parseDouble(resume.getString(resumeKey,"")));
            }
            exoPlayer.play();
            exoPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .setUsage(C.USAGE_MEDIA)
                    .build(), true);
        }


        // Retries recoverable load failures in place, keeping the position where playback failed.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {

                // Read at the moment of the error so the retry seeks back to where playback broke
                // off.
                long currentPosition = exoPlayer.getCurrentPosition();
                MediaItem currentMediaItem = exoPlayer.getCurrentMediaItem();

                if (isRecoverable(error) && currentMediaItem != null) {

                    // No retry count is kept, so a source that keeps failing with a recoverable
                    // cause is retried once a second.
                    scheduleRetry(currentMediaItem, currentPosition);
                    playerView.hideController(); // hide UI temporarily

                } else {
                    Log.e("PlayerErrorHandler", "Fatal error or no media item. Not retrying.");
                    playerView.showController();
                }


            }


            // Posted to the main looper so the player is driven from the thread it was created on,
            // after a one-second pause.
            private void scheduleRetry(MediaItem mediaItem, long seekPosition) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    exoPlayer.setMediaItem(mediaItem);
                    exoPlayer.prepare();
                    exoPlayer.seekTo(seekPosition);
                    exoPlayer.play();
                }, 1000); // retry after 1 second
            }


            // A 503 response returns true, but a 404 returns false even though the response-code
            // exception is itself an IOException, because that branch returns first. Other I/O
            // causes, such as a dropped connection, return true, and non-I/O causes such as
            // decoder failures return false.
            private boolean isRecoverable(PlaybackException error) {
                Throwable cause = error.getCause();
                if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                    int responseCode = ((HttpDataSource.InvalidResponseCodeException) cause).responseCode;
                    return responseCode == 500 || responseCode == 503;
                }
                return cause instanceof IOException;
            }


        });

        // These ids belong to the custom controller layout used by the PlayerView.
        back_button = playerView.findViewById(R.id.exo_back);
        setting_button = playerView.findViewById(R.id.exo_quality_setting);
        resize_button = playerView.findViewById(R.id.exo_resize);
        speed_button = playerView.findViewById(R.id.exo_speed);
        forward_button = playerView.findViewById(R.id.exo_forward);
        backward_button = playerView.findViewById(R.id.exo_backward);
        play_pause_button = playerView.findViewById(R.id.exo_play_pause_button);
        exo_title=playerView.findViewById(R.id.exo_title);
        // The title is fixed text and does not come from the intent.
        exo_title.setText("Movie Hall App");

        // Keeps the screen on only while the player is actually playing.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    playerView.setKeepScreenOn(true);
                    // The resume position is written when playback starts or resumes, and again
                    // in onPause, so leaving the screen keeps where the viewer stopped.
                    resume.edit().putString(resumeKey,String.valueOf(exoPlayer.getCurrentPosition())).commit();
                } else {
                    playerView.setKeepScreenOn(false);
                }
            }
        });


        // For remote or D-pad navigation, each control gets the focus drawable while focused and a
        // transparent background when focus leaves; the six listeners below repeat this for the
        // other controls.
        play_pause_button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.focus);
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });


        speed_button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.focus);
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        back_button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.focus);
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        setting_button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.focus);
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        forward_button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.focus);
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        backward_button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.focus);
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        resize_button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, boolean hasFocus) {
                if (hasFocus) {
                    v.setBackgroundResource(R.drawable.focus);
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });


        // Opens a list dialog of the speed labels; picking one changes the playback rate
        // immediately.
        speed_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(PlayerActivity.this);
                builder.setTitle("Set Speed");
                builder.setItems(speed, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped index into speed: 0 gives 0.5f, 1 gives 0.75f, 2
                        // gives 1f, 3 gives 1.25f and 4 gives 1.5f.
                        if (which == 0){
                            exoPlayer.setPlaybackParameters(new PlaybackParameters(0.5f));
                        }
                        if (which == 1){
                            exoPlayer.setPlaybackParameters(new PlaybackParameters(0.75f));
                        }
                        if (which == 2){
                            exoPlayer.setPlaybackParameters(new PlaybackParameters(1f));
                        }
                        if (which == 3){
                            exoPlayer.setPlaybackParameters(new PlaybackParameters(1.25f));
                        }
                        if (which == 4){
                            exoPlayer.setPlaybackParameters(new PlaybackParameters(1.5f));
                        }
                    }
                });
                builder.show();


            }
        });

        // Drives the spinner, the play/pause icon and the closing of the screen from the player's
        // state.
        exoPlayer.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    // Once enough data is buffered, the spinner is swapped for the play/pause
                    // button.
                    progressBar.setVisibility(View.GONE);
                    play_pause_button.setVisibility(View.VISIBLE);
                    playerView.setKeepScreenOn(true);
                } else if (state == Player.STATE_BUFFERING) {
                    // While buffering, the spinner covers the button's spot and the button is made
                    // invisible.
                    progressBar.setVisibility(View.VISIBLE);
                    play_pause_button.setVisibility(View.INVISIBLE);
                    playerView.setKeepScreenOn(true);
                    // While buffering, the icon follows playWhenReady: pause while playback
                    // continues once data arrives, play while the viewer has paused.
                    play_pause_button.setImageDrawable(
                            ContextCompat.getDrawable(PlayerActivity.this, exoPlayer.getPlayWhenReady() ? R.drawable.pause : R.drawable.play));
                } else if (state == Player.STATE_ENDED) {
                    // SYSTEM_UI_FLAG_VISIBLE, no flags, brings the system bars back before the
                    // activity closes.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    play_pause_button.setVisibility(View.VISIBLE);
                    playerView.setKeepScreenOn(false);
                    play_pause_button.setImageDrawable(
                            ContextCompat.getDrawable(PlayerActivity.this, R.drawable.play));
                    // Storing "0" makes the next open start from the beginning. The finish() call
                    // then triggers onPause, which sees STATE_ENDED and leaves the "0" in place.
                    resume.edit().putString(resumeKey,"0").commit();
                    finish();
                } else {
                    // Reached for STATE_IDLE, for example after an unrecovered error, so the
                    // button is shown again for the viewer.
                    progressBar.setVisibility(View.GONE);
                    play_pause_button.setVisibility(View.VISIBLE);
                }
            }
        });


        // Each click moves to the next mode: FIT (or the layout's starting mode) to FILL, then
        // FIXED_HEIGHT, then ZOOM, then back to FIT.
        resize_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){

                if(resizeMode==0){
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                    resizeMode=1;
                }else if (resizeMode==1){
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
                    resizeMode=2;
                }else if (resizeMode==2){
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                    resizeMode=3;
                }else if (resizeMode==3){
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                    resizeMode=0;
                }

            }
        });



        setting_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing while a dialog is already showing or when the player has no
                // tracks to choose from.
                if (isShowingTrackSelectionDialog
                        || !TrackSelectionDialog.willHaveContent(exoPlayer)) {
                    return;
                }
                isShowingTrackSelectionDialog = true;
                TrackSelectionDialog trackSelectionDialog =
                        TrackSelectionDialog.createForPlayer(
                                exoPlayer, dismissedDialog -> isShowingTrackSelectionDialog = false);
                // Shown as a fragment through the support fragment manager with no tag.
                trackSelectionDialog.show(getSupportFragmentManager(), null);

            }
        });

        play_pause_button.setOnClickListener(v -> {
            // Toggles playWhenReady instead of calling play or pause, and the icon follows the new
            // value: pause while playing is wanted, play while paused.
            exoPlayer.setPlayWhenReady(!exoPlayer.getPlayWhenReady());

            play_pause_button.setImageResource(exoPlayer.getPlayWhenReady() ? R.drawable.pause : R.drawable.play);
        });

        forward_button.setOnClickListener(v -> {
            // Jumps 10000 ms ahead of the current position.
            exoPlayer.seekTo(exoPlayer.getCurrentPosition() + 10000);

        });

        backward_button.setOnClickListener(v -> {
            // Clamped at zero: at 4000 ms, 4000 minus 10000 is -6000, so it seeks to 0 instead.
            if (exoPlayer.getCurrentPosition() - 10000 < 0)
                exoPlayer.seekTo(0);
            else
                exoPlayer.seekTo(exoPlayer.getCurrentPosition() - 10000);

        });

        // Closing here runs onPause, which saves the current position.
        back_button.setOnClickListener(view -> finish());


    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate, so playback starts or resumes here, and the icon is set
        // to pause whatever the player's state.
        exoPlayer.play();
        playerView.setKeepScreenOn(true);
        play_pause_button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pause));
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here means the player holds its position while the activity is hidden. The
        // position is persisted first, unless playback ended and "0" was saved.
        if (exoPlayer.getPlaybackState() != Player.STATE_ENDED)
            getSharedPreferences("add", MODE_PRIVATE).edit().putString(resumeKey,String.valueOf(exoPlayer.getCurrentPosition())).commit();
        // After the position is saved, playback stops and the icon changes to play, so the view
        // matches when the activity returns.
        exoPlayer.pause();
        playerView.setKeepScreenOn(false);
        play_pause_button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.play));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the player's decoders and network resources; exoPlayer must not be used after
        // this.
        exoPlayer.release();
        playerView.setKeepScreenOn(false);
    }

   }
