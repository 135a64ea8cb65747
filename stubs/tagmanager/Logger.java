// Stand-in for the tag manager's logger: writes to android.util.Log under the tag "GoogleTagManager".
package tagmanager;

import android.util.Log;

public final class Logger {

    private static final String TAG = "GoogleTagManager";

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warning(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
