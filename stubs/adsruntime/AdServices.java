// Stand-in for the ad SDK's runtime services: the exception reporter logs and keeps what it is given.
package adsruntime;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class AdServices {

    public static final AdServices instance = new AdServices();

    public final ExceptionReporter exceptionReporter = new ExceptionReporter();

    public static final class ExceptionReporter {
        // The places named with each reported exception, in order.
        public final List<String> reported = new ArrayList<>();

        public void report(Throwable error, String where) {
            Log.w("Ads", where, error);
            reported.add(where);
        }
    }
}
