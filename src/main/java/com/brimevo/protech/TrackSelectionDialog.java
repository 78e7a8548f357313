package com.brimevo.protech;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.ui.TrackSelectionDialogBuilder;

/**
 * Lists the player's video, audio or text tracks (the first kind it has) and applies the one
 * chosen to the player's track selection; the listener is told when the dialog is dismissed.
 */
public class TrackSelectionDialog extends DialogFragment {
	
	private Player player;
	private DialogInterface.OnDismissListener onDismissListener;
	
	public static boolean willHaveContent(Player player) {
		// False when the player has no video, audio or text track, so callers can skip a dialog
		// with nothing to list.
		return trackType(player.getCurrentTracks()) != C.TRACK_TYPE_NONE;
	}
	
	public static TrackSelectionDialog createForPlayer(Player player, DialogInterface.OnDismissListener onDismissListener) {
		TrackSelectionDialog dialog = new TrackSelectionDialog();
		dialog.player = player;
		dialog.onDismissListener = onDismissListener;
		return dialog;
	}
	
	private static int trackType(Tracks tracks) {
		// The order sets priority: media with video and audio lists only its video tracks.
		for (int _type : new int[] {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT}) {
			if (tracks.containsType(_type)) return _type;
		}
		return C.TRACK_TYPE_NONE;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The track type is looked up again at build time, so it follows the tracks present then.
		return new TrackSelectionDialogBuilder(requireContext(), "Quality", player, trackType(player.getCurrentTracks())).build();
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// super runs first so the fragment dismisses itself before the listener hears of it.
		onDismissListener.onDismiss(dialog);
	}
}
