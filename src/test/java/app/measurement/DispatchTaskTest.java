package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.RemoteException;

import ads.internal.SignalStore;
import app.sdk.ex0;
import app.sdk.u50;
import com.google.android.gms.measurement.internal.zzq;
import d3.o_2;
import d3.s_2;
import h3.h6;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import t1.a_2;
import tagmanager.x_2;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    private final MeasurementManager manager = new MeasurementManager(RuntimeEnvironment.getApplication());
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @After
    public void clearSlot() {
        w1.AdServices.INSTANCE.signalStore.value = null;
    }

    private Hit hit(boolean askAdId, boolean limitTracking) {
        x_2 hub = new x_2("client-1");
        hub.m = new s_2(hub, new a_2.a_3("ad-7", limitTracking));
        hub.m.start();
        g_2 tracker = new g_2(hub);
        tracker.e = askAdId;
        Hit hit = new Hit(tracker);
        hit.measurement = true;
        manager.listeners.add(() -> events.add("listener"));
        return hit;
    }

    private HitDeliverable deliverable(String name, String uri) {
        return new HitDeliverable() {
            public void deliver(Hit hit) {
                events.add(name);
            }

            public Uri getUri() {
                return Uri.parse(uri);
            }
        };
    }

    private void deliverOnWorker(Hit hit) throws Exception {
        manager.submit(Executors.callable(new DispatchTask(manager, hit, 0))).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void deliversSubmittedHitOncePerUriAfterListeners() throws Exception {
        Hit hit = hit(true, false);
        hit.deliverables.addAll(Arrays.asList(deliverable("a", "https://x/collect"),
                deliverable("b", "https://y/collect"), deliverable("c", "https://x/collect")));
        deliverOnWorker(hit);
        assertEquals(Arrays.asList("listener", "a", "b"), events);
        o_2 ids = hit.get(o_2.class);
        assertEquals("client-1", ids.b);
        assertEquals("ad-7", ids.d);
        assertTrue(ids.e);
    }

    @Test
    public void keepsCallerIdsAndFillsAdIdOnlyWhenAsked() throws Exception {
        Hit set = hit(true, true);
        set.get(o_2.class).b = "mine";
        set.get(o_2.class).d = "my-ad";
        deliverOnWorker(set);
        assertEquals("mine", set.get(o_2.class).b);
        assertEquals("my-ad", set.get(o_2.class).d);
        assertFalse(set.get(o_2.class).e);

        Hit limited = hit(true, true);
        deliverOnWorker(limited);
        assertEquals("ad-7", limited.get(o_2.class).d);
        assertFalse(limited.get(o_2.class).e);

        Hit notAsked = hit(false, false);
        notAsked.tracker.d.m = null;
        deliverOnWorker(notAsked);
        assertEquals("client-1", notAsked.get(o_2.class).b);
        assertNull(notAsked.get(o_2.class).d);
    }

    @Test
    public void refusesOffWorkerOrUnsubmittedBeforeSending() throws Exception {
        Hit hit = hit(false, false);
        hit.deliverables.add(deliverable("a", "https://x/collect"));
        try {
            new DispatchTask(manager, hit, 0).run();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("deliver should be called from worker thread", e.getMessage());
        }
        hit.measurement = false;
        try {
            deliverOnWorker(hit);
            fail();
        } catch (ExecutionException e) {
            assertEquals("Measurement must be submitted", e.getCause().getMessage());
        }
        assertEquals(Arrays.asList("listener", "listener"), events);
    }

    @Test
    public void kindOneResolvesAuthIdOrFails() throws Exception {
        w1.AdServices.INSTANCE.signalStore.value = new SignalStore("auth-1");
        u50<Object> resolved = new u50<Object>();
        new DispatchTask(new ex0(), resolved).run();
        assertEquals("auth-1", resolved.get());
        for (String empty : new String[] {"", null}) {
            w1.AdServices.INSTANCE.signalStore.value = new SignalStore(empty);
            u50<Object> failed = new u50<Object>();
            new DispatchTask(failed, null, 1).run();
            assertTrue(failed.isCompletedExceptionally());
        }
    }

    @Test
    public void lastKindResetsOnServiceOrLogs() {
        int[] calls = new int[2];
        h6 client = new h6() {
            @Override
            public void n() {
                calls[1]++;
            }
        };
        zzq app = new zzq();
        new DispatchTask(client, app, 2).run();
        assertEquals(0, calls[1]);
        client.s = payload -> {
            assertEquals(app, payload);
            calls[0]++;
        };
        new DispatchTask(client, app, 2).run();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        client.s = payload -> {
            throw new RemoteException("down");
        };
        new DispatchTask(client, app, 2).run();
        assertEquals(2, calls[1]);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Measurement");
        assertEquals(2, logs.size());
        assertEquals("Failed to reset data on the service: not connected to service", logs.get(0).msg);
        assertTrue(logs.get(1).msg, logs.get(1).msg.startsWith("Failed to reset data on the service: remote exception"));
    }
}
