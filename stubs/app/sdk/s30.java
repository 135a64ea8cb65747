// Stand-in for the ad SDK's analytics bridge: j holds the analytics instance once it is available.
package app.sdk;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class s30 {

    public final AtomicReference<db0> j = new AtomicReference<>();

    /** Runs the named call on the held instance; null when there is none or the call fails. */
    public Object n(String method, Context context) {
        synchronized (j) {
            db0 instance = j.get();
            if (instance == null) {
                return null;
            }
            try {
                return instance.c();
            } catch (Exception e) {
                c(method, false);
                return null;
            }
        }
    }

    /** Reports that the named call failed; quiet keeps it out of the log. */
    public void c(String method, boolean quiet) {
        if (!quiet) {
            SdkLogger.warn("Invoke analytics method " + method + " failed.");
        }
    }
}
