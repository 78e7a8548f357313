/*
 * Plays generated silent audio through PlayerActivity. It checks resume positions kept in the
 * "add" preferences, looping for stream URLs, closing at the end, the on-screen controls, the
 * quality dialog and load failures. Files are served only under the MIRROR host while the player
 * gets a moviehall URL, so every playback that succeeds here came from the mirror. Time is driven
 * by playUntil, which advances the looper clock that the player's time follows.
 */
package com.brimevo.protech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ImageView;

import androidx.media3.common.Player;
import androidx.media3.ui.AspectRatioFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URI;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

public class PlayerActivityTest extends ContentTest {
	
	static final String MIRROR = "http://stream-mirror.example/InternetS/";
	
	/**
	 * Saved positions are keyed by file name and stored as strings of milliseconds, which is how
	 * the tests below read them.
	 */
	private final SharedPreferences resume = RuntimeEnvironment.getApplication().getSharedPreferences("add", Context.MODE_PRIVATE);
	private ActivityController<PlayerActivity> controller;
	
	/** MPEG audio of silence, 32 kbit/s frames of 36 ms: ExoPlayer plays it under Robolectric. */
	private void serveAudio(String url, int seconds) throws Exception {
		// This only creates the folders; the bytes are written below because serve writes text
		// only.
		serve(url, "");
		// 4000 bytes per second, cut into 144-byte stretches that each start with the same four
		// bytes and are zero after that. The remainder of 4000·n modulo 144 is always a multiple
		// of 16 (112 for one second, 80 for two), so the four bytes never run past the end.
		byte[] audio = new byte[seconds * 4000];
		for (int i = 0; i < audio.length; i += 144) {
			audio[i] = (byte) 0xFF;
			audio[i + 1] = (byte) 0xFB;
			audio[i + 2] = (byte) 0x18;
			audio[i + 3] = (byte) 0xC0;
		}
		URI uri = URI.create(url);
		Files.write(root.resolve(uri.getHost() + uri.getPath()), audio);
	}
	
	private PlayerActivity play(String url) {
		// The controller is kept so tests can pause, stop and destroy this same activity.
		controller = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("url", url)).setup();
		return controller.get();
	}
	
	/** Runs the main looper and the clock the player's time follows until the condition holds. */
	private static void playUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			// 400 rounds of 100 ms allow 40 s of player time; reaching a position of 2000 ms takes
			// roughly 20 rounds.
			assertTrue("condition not met", i < 400);
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}
	
	private static int icon(ImageView view) {
		// Compares icons by the resource id they were created from.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
	
	@Test
	public void playsFromTheMirrorHostSavingAndResumingThePosition() throws Exception {
		serveAudio(MIRROR + "movie.mp3", 30);
		PlayerActivity first = play("http://moviehall.example/movie.mp3");
		playUntil(() -> first.exoPlayer.isPlaying());
		// Position "0" is expected to be saved as soon as playback starts.
		assertEquals("0", resume.getString("movie.mp3", ""));
		// leaving keeps where the viewer stopped
		playUntil(() -> first.exoPlayer.getCurrentPosition() >= 2000);
		// Destroying the activity is what saves the position, which is then read back as at least
		// 2000.
		controller.pause().stop().destroy();
		assertTrue(Long.parseLong(resume.getString("movie.mp3", "")) >= 2000);
		
		// A stored 12000 must make the next start resume at or past 12 s.
		resume.edit().putString("movie.mp3", "12000").commit();
		PlayerActivity second = play("http://moviehall.example/movie.mp3");
		playUntil(() -> second.exoPlayer.isPlaying());
		assertTrue(second.exoPlayer.getCurrentPosition() >= 12000);
	}
	
	@Test
	public void streamLoopsWithoutEnding() throws Exception {
		// This file is the same 2 s length as the one in the ending test, and only the .ts name
		// differs. This one is expected to repeat rather than close after 5 s.
		serveAudio(MIRROR + "live.ts", 2);
		PlayerActivity activity = play("http://moviehall.example/live.ts");
		playUntil(() -> activity.exoPlayer.isPlaying());
		assertEquals(Player.REPEAT_MODE_ALL, activity.exoPlayer.getRepeatMode());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertFalse(activity.isFinishing());
	}
	
	@Test
	public void endSavesZeroAndCloses() throws Exception {
		// A 2 s .mp3 reaches its end well within playUntil's limit; destroying afterwards must
		// leave "0" saved.
		serveAudio(MIRROR + "short.mp3", 2);
		PlayerActivity activity = play("http://moviehall.example/short.mp3");
		playUntil(activity::isFinishing);
		controller.pause().stop().destroy();
		assertEquals("0", resume.getString("short.mp3", ""));
	}
	
	@Test
	public void controlsSeekSpeedResizePauseAndClose() throws Exception {
		serveAudio(MIRROR + "movie.mp3", 60);
		PlayerActivity activity = play("http://moviehall.example/movie.mp3");
		playUntil(() -> activity.exoPlayer.isPlaying());
		long start = activity.exoPlayer.getCurrentPosition();
		activity.forward_button.performClick();
		// Forward adds exactly 10000 ms and backward takes it off again. The second backward lands
		// on 0, which assumes playback began less than 10 s in.
		assertEquals(start + 10000, activity.exoPlayer.getCurrentPosition());
		activity.backward_button.performClick();
		assertEquals(start, activity.exoPlayer.getCurrentPosition());
		activity.backward_button.performClick();
		assertEquals(0, activity.exoPlayer.getCurrentPosition());
		
		activity.speed_button.performClick();
		// The fourth item of the speed dialog is expected to set 1.25.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals(1.25f, activity.exoPlayer.getPlaybackParameters().speed, 0f);
		
		// Five clicks step through four modes and come back to FILL, so the cycle has four modes.
		int[] modes = {AspectRatioFrameLayout.RESIZE_MODE_FILL, AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, AspectRatioFrameLayout.RESIZE_MODE_ZOOM, AspectRatioFrameLayout.RESIZE_MODE_FIT, AspectRatioFrameLayout.RESIZE_MODE_FILL};
		for (int mode : modes) {
			activity.resize_button.performClick();
			assertEquals(mode, activity.playerView.getResizeMode());
		}
		
		activity.play_pause_button.performClick();
		assertFalse(activity.exoPlayer.getPlayWhenReady());
		assertEquals(R.drawable.play, icon(activity.play_pause_button));
		activity.play_pause_button.performClick();
		assertTrue(activity.exoPlayer.getPlayWhenReady());
		assertEquals(R.drawable.pause, icon(activity.play_pause_button));
		
		// Calling the focus listener directly checks the focus background without moving focus.
		activity.resize_button.getOnFocusChangeListener().onFocusChange(activity.resize_button, true);
		assertEquals(R.drawable.focus, shadowOf(activity.resize_button.getBackground()).getCreatedFromResId());
		
		// leaving pauses, returning plays
		controller.pause();
		assertFalse(activity.exoPlayer.getPlayWhenReady());
		controller.resume();
		assertTrue(activity.exoPlayer.getPlayWhenReady());
		
		activity.back_button.performClick();
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void qualityDialogOpensOnceWhenThereAreTracks() throws Exception {
		serveAudio(MIRROR + "movie.mp3", 30);
		PlayerActivity activity = play("http://moviehall.example/movie.mp3");
		// Also waits for tracks, because with no tracks the button opens nothing, as the not-found
		// test shows.
		playUntil(() -> activity.exoPlayer.isPlaying() && TrackSelectionDialog.willHaveContent(activity.exoPlayer));
		// Two quick clicks must still leave only one dialog fragment; after a dismissal, the next
		// click opens a new one.
		activity.setting_button.performClick();
		activity.setting_button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
		TrackSelectionDialog dialog = (TrackSelectionDialog) activity.getSupportFragmentManager().getFragments().get(0);
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		activity.setting_button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
	}
	
	@Test
	public void unansweredConnectionIsRetriedFromTheSamePosition() throws Exception {
		// Nothing is served on the mirror host yet, so the first load fails. The saved 5000 must
		// still be the starting point once the file appears.
		resume.edit().putString("late.mp3", "5000").commit();
		PlayerActivity activity = play("http://moviehall.example/late.mp3");
		playUntil(() -> activity.exoPlayer.getPlayerError() != null);
		serveAudio(MIRROR + "late.mp3", 30);
		playUntil(() -> activity.exoPlayer.isPlaying());
		assertTrue(activity.exoPlayer.getCurrentPosition() >= 5000);
	}
	
	@Test
	public void notFoundShowsTheControlsAndIsNotRetried() throws Exception {
		// Creates only the mirror host's folder, so the host answers while gone.mp3 is missing.
		serve(MIRROR, "");
		PlayerActivity activity = play("http://moviehall.example/gone.mp3");
		playUntil(() -> activity.exoPlayer.getPlayerError() != null);
		assertTrue(activity.playerView.isControllerFullyVisible());
		// no tracks: the quality button opens nothing
		activity.setting_button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
		// The file appears afterwards, yet nothing plays 3 s later, which shows this failure is
		// not retried.
		serveAudio(MIRROR + "gone.mp3", 30);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertFalse(activity.exoPlayer.isPlaying());
	}
}
