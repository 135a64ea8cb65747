// Stand-in for the analytics SDK's argument and state checks.
package q2;

import app.measurement.MeasurementThread;

public final class Preconditions {

    /** Hands back the reference, throwing NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** Throws IllegalStateException with the message when the state is false. */
    public static void checkState(boolean state, Object message) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** Throws IllegalStateException with the message unless called on a MeasurementThread. */
    public static void checkOnWorkerThread(String message) {
        if (!(Thread.currentThread() instanceof MeasurementThread)) {
            throw new IllegalStateException(message);
        }
    }
}
