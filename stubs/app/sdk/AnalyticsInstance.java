// Stand-in for the ad SDK's analytics instance: getAppInstanceId() reads the app instance id.
package app.sdk;

public interface AnalyticsInstance {
    String getAppInstanceId();
}
