/*
 * Saves the gesture mode chosen in a dialog when its button is clicked, then dismisses the dialog.
 * The choice comes from an AtomicInteger shared with whatever records the selection. It is
 * compared at click time against three option ids given to the constructor.
 */
package ads.internal;

import android.content.DialogInterface;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import app.sdk.GestureMode;

public final class ShakeModeClickListener implements DialogInterface.OnClickListener {
	public final int shakeId;
	public final int flickId;
	public final AlertDialogController controller;
	/**
	 * Read only when the button is clicked, so whatever value was set last decides what is saved.
	 */
	public final AtomicInteger selectedMode;
	public final int unchangedId;

	public ShakeModeClickListener(AlertDialogController controller, AtomicInteger selectedMode, int unchangedId, int shakeId, int flickId) {
		this.controller = controller;
		this.selectedMode = selectedMode;
		this.unchangedId = unchangedId;
		this.shakeId = shakeId;
		this.flickId = flickId;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		Objects.requireNonNull(controller);
		// When the selection equals unchangedId nothing is saved; other ids map to SHAKE,
		// FLICK or NONE.
		if (selectedMode.get() != unchangedId) {
			if (selectedMode.get() == shakeId) {
				controller.settings.saveGestureMode(GestureMode.SHAKE, true);
			} else if (selectedMode.get() == flickId) {
				controller.settings.saveGestureMode(GestureMode.FLICK, true);
			} else {
				controller.settings.saveGestureMode(GestureMode.NONE, true);
			}
		}
		// Runs on every click, including when the selection was left unchanged and nothing was
		// saved.
		controller.dismiss();
	}
}
