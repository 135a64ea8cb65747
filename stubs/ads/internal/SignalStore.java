// Stand-in for the ad SDK's signal store: getSignals() hands back the signals it was given (authId: advertising-id auth string).
package ads.internal;

public final class SignalStore {

    public final Signals signals;

    public SignalStore(String authId) {
        this.signals = new Signals(authId);
    }

    public Signals getSignals() {
        return signals;
    }

    public static final class Signals {
        public final String authId;

        public Signals(String authId) {
            this.authId = authId;
        }
    }
}
