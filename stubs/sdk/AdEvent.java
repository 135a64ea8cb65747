// Stand-in for the ad SDK's ad event handed to listeners.
package sdk;

public final class AdEvent {
    public final String name;

    public AdEvent(String name) {
        this.name = name;
    }
}
