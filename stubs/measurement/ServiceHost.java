// Stand-in for the measurement service host: its settings and the app identity.
package measurement;

public final class ServiceHost {
    public final EngineConfig settings;
    private final Identity identity;

    public ServiceHost(EngineConfig settings, String appId) {
        this.settings = settings;
        this.identity = new Identity(appId);
    }

    public Identity getIdentity() {
        return identity;
    }

    public static final class Identity {
        private final String appId;

        public Identity(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
