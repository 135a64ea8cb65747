// Stand-in for the ad SDK's client config: flags.get reads a flag's current value.
package adsclient;

import app.sdk.FlagRegistry;

public final class ClientConfig {

    public static final ClientConfig instance = new ClientConfig();

    public final Flags flags = new Flags();

    public static final class Flags {
        public Object get(FlagRegistry.Flag flag) {
            return flag.value;
        }
    }
}
