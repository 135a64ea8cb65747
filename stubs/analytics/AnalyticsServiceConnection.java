// Stand-in for the analytics service connection: holds the client it connects.
package analytics;

public class AnalyticsServiceConnection {

    public final AnalyticsServiceClient client;

    public AnalyticsServiceConnection(AnalyticsServiceClient client) {
        this.client = client;
    }
}
