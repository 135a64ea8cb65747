// Stand-in for the tag manager's event queued until the container is loaded.
package tagmanager;

public final class PendingEvent {
    public final String name;

    public PendingEvent(String name) {
        this.name = name;
    }
}
