// Stand-in for the ad SDK's switches that choose a background thread for initialization.
package app.sdk;

public final class wp {

    public static final Switch a = new Switch(Boolean.FALSE);
    public static final Switch b = new Switch(Boolean.FALSE);

    public static final class Switch {
        public Object value;

        public Switch(Object value) {
            this.value = value;
        }

        public Object e() {
            return value;
        }
    }
}
