// Stand-in for the ad SDK's client singleton: instance.flags reads a flag's current value.
package x1;

import app.sdk.FlagRegistry;

public final class AdsClient {

    public static final AdsClient instance = new AdsClient();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(FlagRegistry.Flag flag) {
            return flag.value;
        }
    }
}
