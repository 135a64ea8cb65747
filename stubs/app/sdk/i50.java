// Stand-in for the ad SDK's logger: writes to android.util.Log under the tag "Ads".
package app.sdk;

import android.util.Log;

public final class i50 {

    public static final String TAG = sdk.AdLogger.TAG;

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void g(String message) {
        Log.w(TAG, message);
    }

    public static void h(String message, Throwable error) {
        sdk.AdLogger.logError(message, error);
    }
}
