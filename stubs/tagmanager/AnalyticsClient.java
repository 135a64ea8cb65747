// Stand-in for the analytics SDK's analytics object that MeasurementManager may hold.
package tagmanager;

public final class AnalyticsClient {
}
