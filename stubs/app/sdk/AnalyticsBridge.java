// Stand-in for the ad SDK's analytics bridge: instance holds the analytics instance once it is available.
package app.sdk;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsBridge {

    public final AtomicReference<AnalyticsInstance> instance = new AtomicReference<>();

    /** Runs the named call on the held instance; null when there is none or the call fails. */
    public Object invoke(String method, Context context) {
        synchronized (instance) {
            AnalyticsInstance held = instance.get();
            if (held == null) {
                return null;
            }
            try {
                return held.getAppInstanceId();
            } catch (Exception e) {
                reportFailure(method, false);
                return null;
            }
        }
    }

    /** Reports that the named call failed; quiet keeps it out of the log. */
    public void reportFailure(String method, boolean quiet) {
        if (!quiet) {
            SdkLogger.warn("Invoke analytics method " + method + " failed.");
        }
    }
}
