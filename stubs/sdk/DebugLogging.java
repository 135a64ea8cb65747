// Stand-in for the ad SDK's cached debug-logging state, guarded by lock.
package sdk;

public final class DebugLogging {

    public static final Object lock = new Object();
    public static boolean enabled;
    /** Whether enabled has been worked out since it was last cleared. */
    public static boolean verified;
}
