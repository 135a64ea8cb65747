// Stand-in for the ad SDK's switches that choose a background thread for initialization.
package app.sdk;

public final class InitThreadSwitches {

    /** Initialize on BackgroundExecutors.THREAD_POOL. */
    public static final Switch USE_THREAD_POOL = new Switch(Boolean.FALSE);
    /** Initialize on BackgroundExecutors.SINGLE_THREAD. */
    public static final Switch USE_SINGLE_THREAD = new Switch(Boolean.FALSE);

    public static final class Switch {
        public Object value;

        public Switch(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
