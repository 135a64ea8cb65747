/*
 * Collects ad lifecycle data into one AdReport and hands it to a ReportSink. Response infos are
 * added as they arrive, signal bundles add network fields, and load success or failure sets the
 * action and submits the report. The same report object is submitted each time, so later calls
 * keep adding to it.
 */
package app.sdk;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbzv;

import java.util.Objects;

public final class ReportingListener implements AdEventListener, AdLoadListener, AdFailureListener {
    public final AdReport report;
    public final ReportSink listener;
    public final TimeSource clock;
    public ReportingListener(AdReport report, ReportSink listener, TimeSource clock) {
        this.report = report;
        this.listener = listener;
        this.clock = clock;
    }
    @Override
    public final void onAdEvent(AdResponseInfo responseInfo) {
        this.report.addResponseInfo(responseInfo, this.clock);
    }
    @Override
    public final void onAdLoaded() {
        this.report.put("action", "loaded");
        // Submits the report with its action set to "loaded".
        this.listener.submit(this.report);
    }
    @Override
    public final void onAdFailed(zze error) {
        this.report.put("action", "");
        this.report.put("", String.valueOf(error.p));
        this.report.put("", error.r);
        this.listener.submit(this.report);
    }
    @Override
    public final void onSignalsReady(zzbzv signals) {
        AdReport adReport = this.report;
        Bundle bundle = signals.p;
        // Throws NullPointerException before any key is read if the listener was built without a
        // report.
        Objects.requireNonNull(adReport);
        // Only keys that are present are copied; an int such as 3 under "cnt" becomes the string
        // "3" under network_coarse.
        if (bundle.containsKey("cnt")) {
            adReport.params.put("network_coarse", Integer.toString(bundle.getInt("cnt")));
        }
        if (bundle.containsKey("")) {
            adReport.params.put("network_fine", Integer.toString(bundle.getInt("")));
        }
    }
}
