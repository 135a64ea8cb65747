// Stand-in for the ad SDK's error logger: writes to android.util.Log under the tag "Ads".
package app.sdk;


public final class AdLog {

    public static void error(String message, Throwable error) {
        sdk.AdLogger.logError(message, error);
    }
}
