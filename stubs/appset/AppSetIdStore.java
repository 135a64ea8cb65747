// Stand-in for the app set ID library's store: the ID, its creation and expiry time in SharedPreferences.
package appset;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class AppSetIdStore {
    // An ID stays valid for 13 months (390 days) after it was last renewed.
    public static final long TIME_TO_LIVE_MILLIS = 390L * 24 * 60 * 60 * 1000;

    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    public long getExpiryTime() {
        return getPreferences(context).getLong("app_set_id_expiry_time", -1L);
    }

    public static void renew(Context context) throws AppSetIdException {
        long expiryTime = System.currentTimeMillis() + TIME_TO_LIVE_MILLIS;
        if (!getPreferences(context).edit().putLong("app_set_id_expiry_time", expiryTime).commit()) {
            Log.e("AppSet", "Failed to store app set ID expiry time for App " + context.getPackageName());
            throw new AppSetIdException("Failed to store the app set ID expiry time.");
        }
    }
}
