// Stand-in for the ad SDK's signal store: d() hands back the signals it was given (e: advertising-id auth string).
package ads.internal;

public final class i1_2 {

    public final Signals signals;

    public i1_2(String authId) {
        this.signals = new Signals(authId);
    }

    public Signals d() {
        return signals;
    }

    public static final class Signals {
        public final String e;

        public Signals(String e) {
            this.e = e;
        }
    }
}
