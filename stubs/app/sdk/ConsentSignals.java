// Stand-in for the ad SDK's consent signals.
package app.sdk;

import android.os.Bundle;

public final class ConsentSignals {

    public final String consentString;
    public final String fcConsent;
    /** IAB consent values, or null when they were not read. */
    public final Bundle iabConsent;

    public ConsentSignals(String consentString, String fcConsent, Bundle iabConsent) {
        this.consentString = consentString;
        this.fcConsent = fcConsent;
        this.iabConsent = iabConsent;
    }
}
