/*
 * Dismisses the dialog through its AlertDialogController on any button click, whichever button was
 * pressed.
 */
package ads.internal;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public final AlertDialogController controller;

	public DismissClickListener(AlertDialogController controller) {
		this.controller = controller;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		controller.dismiss();
	}
}
