// Stand-in for the ad SDK's debug-gesture dialog controller: holds the dialog and the gesture settings.
package ads.internal;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.sdk.GestureMode;

public final class AlertDialogController {

    public final Settings settings;
    /** The dialog this controller shows. */
    public DialogInterface dialog;

    public AlertDialogController(Context context) {
        settings = new Settings(context.getSharedPreferences("admob_debug_gestures", Context.MODE_PRIVATE));
    }

    /** Closes the dialog. */
    public void dismiss() {
        dialog.dismiss();
    }

    /** Keeps the chosen gesture mode in SharedPreferences under "gesture_mode". */
    public static final class Settings {
        public final SharedPreferences prefs;

        public Settings(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** Saves the mode; commit writes it at once, otherwise it is applied in the background. */
        public void saveGestureMode(GestureMode mode, boolean commit) {
            SharedPreferences.Editor editor = prefs.edit().putString("gesture_mode", mode.name());
            if (commit) {
                editor.commit();
            } else {
                editor.apply();
            }
        }
    }
}
