// Stand-in for the install referrer state listener.
package l1;

public interface InstallReferrerStateListener {

    /** Setup finished with a response code (0 connected). */
    void onInstallReferrerSetupFinished(int responseCode);

    /** The service was disconnected. */
    void onInstallReferrerServiceDisconnected();
}
