// Stand-in for the ad SDK's event forwarder: passes events to its owner's listener.
package sdk;

public final class EventForwarder {
    public final Owner owner;

    public EventForwarder(Owner owner) {
        this.owner = owner;
    }

    public static final class Owner {
        public Listener listener;

        public Owner(Listener listener) {
            this.listener = listener;
        }
    }

    public interface Listener {
        void onEvent(AdEvent event);
    }
}
