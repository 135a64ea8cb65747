// Stand-in for the ad SDK's utility service: user-present state, URI and permission helpers.
package ads.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class AdsUtils {

    /** Whether the user has unlocked the device since the screen last went off. */
    public boolean userPresent;

    /** The query parameters of the uri, by name. */
    public static Map<String, String> queryParameters(Uri uri) {
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    /** Whether the app holds the permission. */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
