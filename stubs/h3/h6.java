// Stand-in for the measurement SDK's service client: s is the bound service (null when not connected), p its host's log.
package h3;

import android.os.SystemClock;
import android.util.Log;

public class h6 {

    public m2_2 s;
    public final Host p = new Host();
    public long lastServiceCall;

    /** Keeps the time of the latest call made to the service. */
    public void n() {
        lastServiceCall = SystemClock.elapsedRealtime();
    }

    public static final class Host {
        public final Logs logs = new Logs();

        public Logs F() {
            return logs;
        }
    }

    public static final class Logs {
        /** Error channel. */
        public final Channel u = new Channel();
    }

    public static final class Channel {
        public static final String TAG = "Measurement";

        public void a(String message) {
            Log.e(TAG, message);
        }

        public void b(String message, Object value) {
            Log.e(TAG, message + ": " + value);
        }
    }
}
