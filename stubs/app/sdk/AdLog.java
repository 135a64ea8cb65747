// Stand-in for the ad SDK's error logger: writes to android.util.Log under the tag "Ads".
package app.sdk;

import android.util.Log;

public final class AdLog {

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
