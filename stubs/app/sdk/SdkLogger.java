// Stand-in for the ad SDK's logger: writes to android.util.Log under the tag "Ads".
package app.sdk;

import android.util.Log;

public final class SdkLogger {

    public static final String TAG = sdk.AdLogger.TAG;

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        sdk.AdLogger.logError(message, error);
    }
}
