/*
 * Robolectric tests for SwitchCallable, WebSettingsCallable and StringConcatenator, where a source
 * object plus an int code picks what call() reads or sets. The sources are an analytics app
 * instance ID, consent values from two preference files, network state from system services, and
 * WebView settings. Tests seed preferences and system-service shadows and toggle the static
 * FlagRegistry flags that gate reads. They then check the returned value objects or the changed
 * settings. restoreFlags puts the flags back after each test so one test's values cannot carry
 * into the next.
 */
package ads.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.sdk.AnalyticsBridge;
import app.sdk.ConsentSignalSource;
import app.sdk.ConsentSignals;
import app.sdk.NetworkSignalSource;
import app.sdk.NetworkSignals;
import app.sdk.FlagRegistry;

@RunWith(RobolectricTestRunner.class)
public class CallablesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void restoreFlags() {
        // Defaults the tests rely on: all three consent reads enabled, text-zoom pinning off.
        FlagRegistry.READ_CONSENT_STRING.value = FlagRegistry.READ_IAB_CONSENT.value = FlagRegistry.READ_FC_CONSENT.value = Boolean.TRUE;
        FlagRegistry.PIN_TEXT_ZOOM.value = Boolean.FALSE;
    }

    /**
     * Analytics source whose instance returns the given ID, or throws when it is null, to exercise
     * the failure path.
     */
    private static AnalyticsBridge idSource(String id) {
        AnalyticsBridge source = new AnalyticsBridge();
        source.instance.set(() -> {
            if (id == null) {
                throw new IllegalStateException("analytics down");
            }
            return id;
        });
        return source;
    }

    private NetworkSignals network() {
        // Code 4 reads the current network state into a NetworkSignals.
        return (NetworkSignals) new SwitchCallable(new NetworkSignalSource(app), 4).call();
    }

    @Test
    public void switchCallableReadsIdConsentAndNetwork() {
        assertEquals("id-7", new SwitchCallable(idSource("id-7"), 1).call());

        // consent_string and fc_consent come from the mobileads_consent file, while IABConsent_
        // keys come from the default preferences.
        app.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).edit()
                .putString("consent_string", "cs").putString("fc_consent", "fc").commit();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("IABConsent_CMPPresent", true).putString("IABConsent_SubjectToGDPR", "1").commit();
        ConsentSignals consent = (ConsentSignals) new SwitchCallable(new ConsentSignalSource(app), 2).call();
        assertEquals("cs", consent.consentString);
        assertEquals("fc", consent.fcConsent);
        Bundle iab = consent.iabConsent;
        // Exactly the two IABConsent_ entries written end up in the bundle, with their types kept.
        assertEquals(2, iab.size());
        assertTrue(iab.getBoolean("IABConsent_CMPPresent"));
        assertEquals("1", iab.getString("IABConsent_SubjectToGDPR"));

        // ACCESS_NETWORK_STATE must be granted before connectivity is read; without it the type
        // comes back as -2, as the failure test shows.
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperator("31026");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        NetworkSignals signals = network();
        assertEquals("31026", signals.operator);
        assertEquals(ConnectivityManager.TYPE_WIFI, signals.networkType);
        // The detailed state is reported as its enum ordinal, not the enum itself.
        assertEquals(NetworkInfo.DetailedState.CONNECTED.ordinal(), signals.detailedState);
    }

    @Test
    public void switchCallableFailuresFlagsAndMissingNetwork() {
        // With no instance set, or an instance that throws, code 1 returns null instead of
        // failing. The failure is logged under Ads with the method name.
        assertNull(new SwitchCallable(new AnalyticsBridge(), 1).call());
        assertNull(new SwitchCallable(idSource(null), 1).call());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(item -> item.msg.contains("getAppInstanceId")));

        app.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).edit().putString("consent_string", "cs").commit();
        FlagRegistry.READ_CONSENT_STRING.value = FlagRegistry.READ_IAB_CONSENT.value = FlagRegistry.READ_FC_CONSENT.value = Boolean.FALSE;
        ConsentSignals consent = (ConsentSignals) new SwitchCallable(new ConsentSignalSource(app), 2).call();
        // With the consent-string read disabled the result is an empty string, not null. The
        // disabled IAB read leaves no bundle at all.
        assertEquals("", consent.consentString);
        assertNull(consent.iabConsent);
        FlagRegistry.READ_IAB_CONSENT.value = Boolean.TRUE;
        // With only the IAB read back on, the bundle exists but is empty, because this test wrote
        // no IABConsent_ keys.
        assertEquals(0, ((ConsentSignals) new SwitchCallable(new ConsentSignalSource(app), 2).call()).iabConsent.size());

        NetworkSignals denied = network();
        // Without the permission: type -2, state -1 and not metered.
        assertEquals(-2, denied.networkType);
        assertEquals(-1, denied.detailedState);
        assertFalse(denied.metered);
        shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NetworkSignals offline = network();
        assertEquals(-1, offline.networkType);
        // Permission granted but no active network gives -1 for both, which tells offline apart
        // from denied.
        assertEquals(-1, offline.detailedState);
    }

    @Test
    public void webSettingsCallableConfiguresSettingsAndReadsId() {
        WebSettings settings = new WebView(app).getSettings();
        settings.setTextZoom(150);
        // Code 0 configures the settings and returns TRUE. It enables database, DOM storage and
        // built-in zoom, hides the zoom controls, disables content access and points the database
        // path at the ads database file.
        assertEquals(Boolean.TRUE, new WebSettingsCallable(settings, app, 0).call());
        assertTrue(settings.getDatabaseEnabled() && settings.getDomStorageEnabled() && settings.getBuiltInZoomControls());
        assertFalse(settings.getDisplayZoomControls() || settings.getAllowContentAccess());
        assertEquals(app.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath(), settings.getDatabasePath());
        // Text zoom is left alone unless PIN_TEXT_ZOOM is on; then it is forced to 100.
        assertEquals(150, settings.getTextZoom());
        FlagRegistry.PIN_TEXT_ZOOM.value = Boolean.TRUE;
        new WebSettingsCallable(settings, app, 0).call();
        assertEquals(100, settings.getTextZoom());

        // Code 1 reads the analytics app instance ID, as SwitchCallable's code 1 does.
        assertEquals("id-9", new WebSettingsCallable(idSource("id-9"), app, 1).call());
    }

    @Test
    public void stringConcatenatorWritesNullParts() {
        // A null part is written as the text "null", so five parts give "abnullcd".
        assertEquals("ab" + "null" + "cd", StringConcatenator.concatenate("a", "b", null, "c", "d").toString());
    }
}
