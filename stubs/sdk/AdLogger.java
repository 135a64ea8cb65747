// Stand-in for the ad SDK's client logger: writes to android.util.Log under the tag "Ads".
package sdk;

import android.util.Log;

public final class AdLogger {

    public static final String TAG = "Ads";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
