// Stand-in for the ad SDK's analytics instance: c() reads the app instance id.
package app.sdk;

public interface db0 {
    String c();
}
