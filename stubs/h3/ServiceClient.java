// Stand-in for the measurement SDK's service client: service is the bound service (null when not connected), host its host's log.
package h3;

import android.os.SystemClock;
import android.util.Log;

public class ServiceClient {

    public MeasurementService service;
    public final Host host = new Host();
    public long lastServiceCall;

    /** Keeps the time of the latest call made to the service. */
    public void markServiceCall() {
        lastServiceCall = SystemClock.elapsedRealtime();
    }

    public static final class Host {
        public final Logs logs = new Logs();

        public Logs getLogs() {
            return logs;
        }
    }

    public static final class Logs {
        /** Error channel. */
        public final Channel error = new Channel();
    }

    public static final class Channel {
        public static final String TAG = "Measurement";

        public void log(String message) {
            Log.e(TAG, message);
        }

        public void log(String message, Object value) {
            Log.e(TAG, message + ": " + value);
        }
    }
}
