/*
 * Runs one of several signal reads, chosen by taskType, on a payload whose type must match that
 * task. Type 0 pulls query parameters from a Uri, and 1 fetches an app instance id. Type 2 gathers
 * consent strings and IAB values from shared preferences, and 3 wraps a stored value. Any other
 * type collects carrier and connectivity state. A payload of the wrong type for the chosen
 * taskType throws ClassCastException only when call() runs.
 */
package ads.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.sdk.AnalyticsBridge;
import app.sdk.ConsentSignalSource;
import app.sdk.ConsentSignals;
import app.sdk.NetworkSignalSource;
import app.sdk.NetworkSignals;
import app.sdk.ValueSignal;
import app.sdk.ValueSignalSource;
import app.sdk.FlagRegistry;

public final class SwitchCallable implements Callable {
    /**
     * Selects the branch in call(); fixed at construction.
     */
    public final int taskType;

    /**
     * Cast in call() to the type its taskType needs, with no check before the cast.
     */
    public final Object payload;

    @Override
    public final Object call() {
        switch (taskType) {
            case 0: {
                return AdsUtils.queryParameters((Uri) payload);
            }
            case 1: {
                AnalyticsBridge idSource = (AnalyticsBridge) payload;
                // Reads the reference while holding its own monitor; null is returned when it is
                // empty or when getAppInstanceId() throws, and the failure is passed to reportFailure.
                synchronized (idSource.instance) {
                    if (idSource.instance.get() != null) {
                        try {
                            return idSource.instance.get().getAppInstanceId();
                        }
                        catch (Exception e) {
                            idSource.reportFailure("getAppInstanceId", false);
                            return null;
                        }
                    }

                    return null;
                }
            }
            case 2: {
                ConsentSignalSource signalSource = (ConsentSignalSource) payload;
                Objects.requireNonNull(signalSource);
                String fcConsent = "";
                // Each consent value is read only when its flag is on; with the flag off, or the
                // key absent, it stays the empty string.
                String consentString = ((Boolean) x1.AdsClient.instance.flags.get(FlagRegistry.READ_CONSENT_STRING)).booleanValue() ? signalSource.context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).getString("consent_string", "") : "";
                if (((Boolean) x1.AdsClient.instance.flags.get(FlagRegistry.READ_FC_CONSENT)).booleanValue())
                    fcConsent = signalSource.context.getSharedPreferences("mobileads_consent", Context.MODE_PRIVATE).getString("fc_consent", "");
                // bundle stays null unless READ_IAB_CONSENT is on; then it holds only keys
                // actually present, so an empty Bundle means none were stored.
                Bundle bundle = null;
                if (((Boolean) x1.AdsClient.instance.flags.get(FlagRegistry.READ_IAB_CONSENT)).booleanValue()) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(signalSource.context);
                    bundle = new Bundle();
                    // CMPPresent is stored as a boolean, unlike the four string keys read below.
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
                return new ConsentSignals(consentString, fcConsent, bundle);
            }
            // The second argument to ValueSignal is always 0 here.
            case 3: return new ValueSignal(((ValueSignalSource) payload).value, 0);
            // Any taskType other than 0 to 3 lands here and expects a NetworkSignalSource payload.
            default: {
                int networkType;
                NetworkSignalSource networkSource = (NetworkSignalSource) payload;
                int detailedState;
                TelephonyManager telephonyManager = (TelephonyManager) networkSource.context.getSystemService(Context.TELEPHONY_SERVICE);
                String operator = telephonyManager.getNetworkOperator();
                int phoneType = telephonyManager.getPhoneType();
                w1.AdServices services = w1.AdServices.INSTANCE;
                boolean activeNetworkMetered = false;
                // Without ACCESS_NETWORK_STATE, networkType is -2, distinct from -1 for no active
                // network, and metered stays false.
                if (AdsUtils.hasPermission(networkSource.context, "android.permission.ACCESS_NETWORK_STATE")) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) networkSource.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null) {
                        // The ordinal of NetworkInfo.DetailedState, so the number depends on that
                        // enum's declaration order.
                        detailedState = activeNetworkInfo.getDetailedState().ordinal();
                        networkType = activeNetworkInfo.getType();
                    } else {
                        detailedState = -1;
                        networkType = -1;
                    }
                    activeNetworkMetered = connectivityManager.isActiveNetworkMetered();
                } else {
                    networkType = -2;
                    detailedState = -1;
                }
                // Roaming comes from the shared AdServices device info rather than from the
                // TelephonyManager read above.
                return new NetworkSignals(operator, networkType, services.deviceInfo.isNetworkRoaming(networkSource.context), phoneType, activeNetworkMetered, detailedState);
            }
        }
    }

    /**
     * Takes payload first and taskType second.
     */
    public SwitchCallable(Object payload, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }
}
