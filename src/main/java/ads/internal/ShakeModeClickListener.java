package ads.internal;

import android.content.DialogInterface;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import app.sdk.ox0;

/**
 * Saves the gesture chosen in the dialog and closes it; the ids compare against selectedMode.
 */
public final class ShakeModeClickListener implements DialogInterface.OnClickListener {
	public final int checkedAudioId;
	public final int checkedHapticId;
	public final AlertDialogController controller;
	public final AtomicInteger selectedMode;
	public final int uncheckedHapticId;

	public ShakeModeClickListener(AlertDialogController controller, AtomicInteger selectedMode, int uncheckedHapticId, int checkedAudioId, int checkedHapticId) {
		this.controller = controller;
		this.selectedMode = selectedMode;
		this.uncheckedHapticId = uncheckedHapticId;
		this.checkedAudioId = checkedAudioId;
		this.checkedHapticId = checkedHapticId;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		Objects.requireNonNull(controller);
		// When the selection equals uncheckedHapticId nothing is saved; other ids map to SHAKE,
		// FLICK or NONE.
		if (selectedMode.get() != uncheckedHapticId) {
			if (selectedMode.get() == checkedAudioId) {
				controller.b.h(ox0.SHAKE, true);
			} else if (selectedMode.get() == checkedHapticId) {
				controller.b.h(ox0.FLICK, true);
			} else {
				controller.b.h(ox0.NONE, true);
			}
		}
		// The dialog closes whether or not a mode was saved.
		controller.b();
	}
}
