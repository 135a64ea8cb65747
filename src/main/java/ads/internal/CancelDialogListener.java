/*
 * Dismisses the dialog through its AlertDialogController whenever the dialog is cancelled instead
 * of closed by a button.
 */
package ads.internal;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
	public final AlertDialogController controller;

	public CancelDialogListener(AlertDialogController controller) {
		this.controller = controller;
	}

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		controller.dismiss();
	}
}
