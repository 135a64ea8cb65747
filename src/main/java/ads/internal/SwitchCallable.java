package ads.internal;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.sdk.db0;
import app.sdk.fb1;
import app.sdk.gb1;
import app.sdk.FlagRegistry;
import app.sdk.pc1;
import app.sdk.qc1;
import app.sdk.s30;
import app.sdk.y91;
import app.sdk.z91;

/**
 * Runs one of several background lookups chosen by taskType; payload must be of the type that case
 * casts it to, or call() throws ClassCastException.
 */
public final class SwitchCallable implements Callable {
    public final int taskType;

    public final Object payload;

    @Override
    public final Object call() {
        switch (taskType) {
            case 0: {
                AdsUtils adsUtils = w1.q.B.c;
                return (AdsUtils.j((Uri) payload));
            }
            case 1: {
                s30 idSource = (s30) payload;
                // Reads the reference while holding its own monitor; null is returned when it is
                // empty or when c() throws, and the failure is passed to idSource.c.
                synchronized (idSource.j) {
                    if (idSource.j.get() != null) {
                        try {
                            return ((db0) idSource.j.get()).c();
                        }
                        catch (Exception e) {
                            idSource.c("getAppInstanceId", false);
                            return null;
                        }
                    }

                    return null;
                }
            }
            case 2: {
                z91 signalSource = (z91) payload;
                Objects.requireNonNull(signalSource);
                AdsUtils adsUtils = w1.q.B.c;
                String fcConsent = "";
                // Each consent source is read only when its flag is on; otherwise the strings stay
                // "" and the bundle stays null.
                String consentString = ((Boolean) x1.AdsClient.instance.flags.get(FlagRegistry.READ_CONSENT_STRING)).booleanValue() ? signalSource.a.getSharedPreferences("mobileads_consent", 0).getString("consent_string", "") : "";
                if (((Boolean) x1.AdsClient.instance.flags.get(FlagRegistry.READ_FC_CONSENT)).booleanValue())
                    fcConsent = signalSource.a.getSharedPreferences("mobileads_consent", 0).getString("fc_consent", "");
                Bundle bundle = null;
                if (((Boolean) x1.AdsClient.instance.flags.get(FlagRegistry.READ_IAB_CONSENT)).booleanValue()) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(signalSource.a);
                    bundle = new Bundle();
                    // Only keys that are present are copied, so an absent key stays missing from
                    // the bundle instead of holding a default value.
                    if (defaultSharedPreferences.contains("IABConsent_CMPPresent"))
                        bundle.putBoolean("IABConsent_CMPPresent", defaultSharedPreferences.getBoolean("IABConsent_CMPPresent", false));
                    for (String key : new String[] {
                        "IABConsent_SubjectToGDPR",
                        "IABConsent_ConsentString",
                        "IABConsent_ParsedPurposeConsents",
                        "IABConsent_ParsedVendorConsents",
                    }) {
                        if (defaultSharedPreferences.contains(key)) {
                            bundle.putString(key, defaultSharedPreferences.getString(key, null));
                        }
                    }
                }
                return new y91(consentString, fcConsent, bundle);
            }
            case 3: return (new gb1(((fb1) payload).b, 0));
            // Any taskType other than 0 to 3 lands here and expects a qc1 payload.
            default: {
                int switchId;
                qc1 networkSource = (qc1) payload;
                int detailedState;
                TelephonyManager telephonyManager = (TelephonyManager) networkSource.b.getSystemService("phone");
                String operator = telephonyManager.getNetworkOperator();
                int phoneType = telephonyManager.getPhoneType();
                w1.q services = w1.q.B;
                AdsUtils adsUtils = services.c;
                boolean activeNetworkMetered = false;
                // Without ACCESS_NETWORK_STATE the type is -2, which keeps it apart from -1,
                // meaning no active network, and metered stays false.
                if (AdsUtils.G(networkSource.b, "android.permission.ACCESS_NETWORK_STATE")) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) networkSource.b.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        // The ordinal of NetworkInfo.DetailedState is passed on, so reordering
                        // that enum would change the value.
                        detailedState = activeNetworkInfo.getDetailedState().ordinal();
                        switchId = activeNetworkInfo.getType();
                    } else {
                        detailedState = -1;
                        switchId = -1;
                    }
                    activeNetworkMetered = connectivityManager.isActiveNetworkMetered();
                } else {
                    switchId = -2;
                    detailedState = -1;
                }
                return new pc1(operator, switchId, services.e.j(networkSource.b), phoneType, activeNetworkMetered, detailedState);
            }
        }
    }

    public SwitchCallable(Object obj, int taskType) {
        this.taskType = taskType;
        this.payload = obj;
    }
}
