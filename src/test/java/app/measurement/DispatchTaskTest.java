/*
 * Tests the measurement DispatchTask, whose constructor arguments select one of three jobs. It can
 * deliver a Hit on the MeasurementManager's worker thread, resolve an auth id from the shared
 * SignalStore slot into a future, or reset data on a service client. Manager listeners are
 * notified before a hit's deliverables, and ids are filled from the hit's ServiceHub. The shared
 * signal slot is cleared after each test.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.RemoteException;

import ads.internal.SignalStore;
import app.sdk.AdRequestInfo;
import app.sdk.SettableFuture;
import com.google.android.gms.measurement.internal.zzq;
import d3.AdIdProvider;
import d3.HitIds;
import h3.ServiceClient;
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
import t1.AdvertisingIdClient;
import tagmanager.ServiceHub;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    private final MeasurementManager manager = new MeasurementManager(RuntimeEnvironment.getApplication());
    /**
     * Synchronized because the worker thread appends to it while the test thread reads it.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    @After
    public void clearSlot() {
        // signalStore lives on a shared singleton, so clearing it keeps one test's store from
        // reaching the next test.
        w1.AdServices.INSTANCE.signalStore.value = null;
    }

    /**
     * Builds a hit already marked as submitted, with client id "client-1" and an ad id provider
     * holding "ad-7". adTrackingEnabled comes out as the opposite of limitTracking. Each call also
     * adds one listener to the manager, and that listener logs "listener".
     */
    private Hit hit(boolean askAdId, boolean limitTracking) {
        ServiceHub hub = new ServiceHub("client-1");
        hub.adIdProvider = new AdIdProvider(hub, new AdvertisingIdClient.Info("ad-7", limitTracking));
        hub.adIdProvider.start();
        Tracker tracker = new Tracker(hub);
        tracker.includeAdId = askAdId;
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
        // Executors.callable adapts the Runnable for submit, and get rethrows a failure inside the
        // task as an ExecutionException.
        manager.submit(Executors.callable(new DispatchTask(manager, hit, 0))).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void deliversSubmittedHitOncePerUriAfterListeners() throws Exception {
        Hit hit = hit(true, false);
        hit.deliverables.addAll(Arrays.asList(deliverable("a", "https://x/collect"),
                deliverable("b", "https://y/collect"), deliverable("c", "https://x/collect")));
        deliverOnWorker(hit);
        // Deliverables a and c share a URI, so c is skipped: each URI is delivered once, the first
        // one wins, and delivery follows the listener.
        assertEquals(Arrays.asList("listener", "a", "b"), events);
        HitIds ids = hit.get(HitIds.class);
        assertEquals("client-1", ids.clientId);
        assertEquals("ad-7", ids.adId);
        assertTrue(ids.adTrackingEnabled);
    }

    @Test
    public void keepsCallerIdsAndFillsAdIdOnlyWhenAsked() throws Exception {
        Hit set = hit(true, true);
        // Ids the caller set before dispatch are kept, while adTrackingEnabled is still filled
        // from the provider, giving false here because limitTracking is true.
        set.get(HitIds.class).clientId = "mine";
        set.get(HitIds.class).adId = "my-ad";
        deliverOnWorker(set);
        assertEquals("mine", set.get(HitIds.class).clientId);
        assertEquals("my-ad", set.get(HitIds.class).adId);
        assertFalse(set.get(HitIds.class).adTrackingEnabled);

        Hit limited = hit(true, true);
        deliverOnWorker(limited);
        assertEquals("ad-7", limited.get(HitIds.class).adId);
        assertFalse(limited.get(HitIds.class).adTrackingEnabled);

        Hit notAsked = hit(false, false);
        // When the ad id is not requested and there is no provider, the client id is still filled
        // and the ad id stays null.
        notAsked.tracker.hub.adIdProvider = null;
        deliverOnWorker(notAsked);
        assertEquals("client-1", notAsked.get(HitIds.class).clientId);
        assertNull(notAsked.get(HitIds.class).adId);
    }

    @Test
    public void refusesOffWorkerOrUnsubmittedBeforeSending() throws Exception {
        Hit hit = hit(false, false);
        hit.deliverables.add(deliverable("a", "https://x/collect"));
        try {
            // Running on the test thread rather than the worker thread throws before any delivery.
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
        // The one listener fired on both failed attempts, so notification happens before the
        // thread and submission checks.
        assertEquals(Arrays.asList("listener", "listener"), events);
    }

    @Test
    public void kindOneResolvesAuthIdOrFails() throws Exception {
        w1.AdServices.INSTANCE.signalStore.value = new SignalStore("auth-1");
        SettableFuture<Object> resolved = new SettableFuture<Object>();
        // This constructor completes the future with the auth id held by the current SignalStore.
        new DispatchTask(new AdRequestInfo(), resolved).run();
        assertEquals("auth-1", resolved.get());
        // An empty or null auth id makes the (future, null, 1) form complete the future
        // exceptionally instead of with a value.
        for (String empty : new String[] {"", null}) {
            w1.AdServices.INSTANCE.signalStore.value = new SignalStore(empty);
            SettableFuture<Object> failed = new SettableFuture<Object>();
            new DispatchTask(failed, null, 1).run();
            assertTrue(failed.isCompletedExceptionally());
        }
    }

    @Test
    public void lastKindResetsOnServiceOrLogs() {
        // calls[0] counts payloads that reach the service, and calls[1] counts markServiceCall.
        int[] calls = new int[2];
        ServiceClient client = new ServiceClient() {
            @Override
            public void markServiceCall() {
                calls[1]++;
            }
        };
        zzq app = new zzq();
        // With no service connected, the task logs "not connected to service" and does not mark a
        // service call.
        new DispatchTask(client, app, 2).run();
        assertEquals(0, calls[1]);
        client.service = payload -> {
            assertEquals(app, payload);
            calls[0]++;
        };
        new DispatchTask(client, app, 2).run();
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        client.service = payload -> {
            throw new RemoteException("down");
        };
        // A RemoteException from the service still counts as a service call and is logged with a
        // "remote exception" message, which makes two logs in total.
        new DispatchTask(client, app, 2).run();
        assertEquals(2, calls[1]);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Measurement");
        assertEquals(2, logs.size());
        assertEquals("Failed to reset data on the service: not connected to service", logs.get(0).msg);
        assertTrue(logs.get(1).msg, logs.get(1).msg.startsWith("Failed to reset data on the service: remote exception"));
    }
}
