// Stand-in for the ad SDK's service request: its registry key (source, id, data) and the work it runs.
package ads.internal;

public final class ServiceRequest {
    public final String source;
    public final int id;
    public final Object data;
    public final Runnable action;

    public ServiceRequest(String source, int id, Object data, Runnable action) {
        this.source = source;
        this.id = id;
        this.data = data;
        this.action = action;
    }
}
