/*
 * Tests ReportingListener, which fills an AdReport from ad callbacks and hands it to a submit
 * function. Signals and ad events only fill the report. onAdLoaded and onAdFailed each submit a
 * snapshot of the report's params.
 */
package app.sdk;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbzv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReportingListenerTest {

    @Test
    public void putsLoadedFailureAndSignalValuesAndSubmits() {
        List<Map<String, String>> submitted = new ArrayList<>();
        AdReport report = new AdReport();
        // The clock lambda returns 5000, which becomes the response time. Map.copyOf snapshots the
        // params because the same report is submitted again later.
        ReportingListener listener = new ReportingListener(report, r -> submitted.add(Map.copyOf(r.params)), () -> 5000L);

        Bundle signals = new Bundle();
        // The signals' "cnt" value reappears in the submitted params as "network_coarse" with the
        // string value "4".
        signals.putInt("cnt", 4);
        listener.onSignalsReady(new zzbzv(signals));
        AdResponseInfo info = new AdResponseInfo();
        listener.onAdEvent(info);
        assertTrue(submitted.isEmpty());
        assertSame(info, report.responseInfo);
        assertEquals(5000L, report.responseTimeMillis);

        listener.onAdLoaded();
        assertEquals(Map.of("network_coarse", "4", "action", "loaded"), submitted.get(0));

        // A failure replaces the action and submits again; its message is put after its code.
        listener.onAdFailed(new zze(3, "No fill"));
        assertEquals(2, submitted.size());
        Map<String, String> failed = submitted.get(1);
        assertEquals("No fill", failed.get(""));
        // The failed submission shares the report's params with the loaded one but no longer
        // carries the "loaded" action.
        assertNotEquals("loaded", failed.get("action"));
    }

    @Test
    public void signalsWithoutCoarseNetworkAddNothing() {
        AdReport report = new AdReport();
        // Signals without a count leave the report's params empty.
        new ReportingListener(report, r -> { }, () -> 0L).onSignalsReady(new zzbzv(new Bundle()));
        assertTrue(report.params.isEmpty());
    }
}
