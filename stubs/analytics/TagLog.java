// Stand-in for the tag manager's logger: writes to android.util.Log under the tag "GoogleTagManager".
package analytics;


public final class TagLog {

    public static void verbose(String message) {
        tagmanager.Logger.verbose(message);
    }
}
