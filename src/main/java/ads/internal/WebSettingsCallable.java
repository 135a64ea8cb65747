package ads.internal;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

import app.sdk.AnalyticsBridge;
import app.sdk.FlagRegistry;

/**
 * taskType 0 configures a WebSettings payload; any other value reads the app instance id from an
 * AnalyticsBridge payload.
 */
public final class WebSettingsCallable implements Callable {
    public final int taskType;

    public final Object payload;
    public final Context context;

    @Override
    public final Object call() {
        switch (taskType) {
            case 0: {
                WebSettings settings = (WebSettings) payload;

                // Web databases are stored beside the app's own database named
                // com.google.android.gms.ads.db.
                settings.setDatabasePath(context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDisplayZoomControls(false);
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);
                // When PIN_TEXT_ZOOM is on, text zoom is pinned to 100 so the system font scale does not
                // enlarge ad text.
                if (((Boolean) x1.AdsClient.instance.flags.get(FlagRegistry.PIN_TEXT_ZOOM)).booleanValue()) {
                    settings.setTextZoom(100);
                }
                settings.setAllowContentAccess(false);

                // TRUE only signals that configuration finished.
                return Boolean.TRUE;
            }
            default: {
                return (String) ((AnalyticsBridge) payload).invoke("getAppInstanceId", context);
            }
        }
    }

    public WebSettingsCallable(Object payload, Context context, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.context = context;
    }
}
