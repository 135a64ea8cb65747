/*
 * Robolectric tests that drive BackgroundTask through its job codes. Each case builds a job object
 * and a receiver, picks the behaviour with the int passed to the three-argument constructor, and
 * calls run() on the test thread. The jobs cover service requests, payload and event forwarding,
 * app set ID storage, container loading with refresh scheduling, tag-manager preview, and
 * measurement engine startup. Where a job posts work, the test then idles or drains the main
 * looper. It checks shared preferences, public fields or the Ads, GoogleTagManager and Measurement
 * logs. The helpers at the end build failing preferences, a zero-random refresh policy,
 * preconfigured container managers and a waiter thread for the setting lookup.
 */
package ads.internal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzq;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import appset.AppSetIdException;
import appset.AppSetIdStore;
import appsetid.AppSetIdValue;
import measurement.EngineConfig;
import measurement.MeasurementEngine;
import measurement.MeasurementProxy;
import measurement.ServiceHost;
import measurement.ServiceImpl;
import sdk.AdEvent;
import sdk.AdExecutor;
import sdk.EventForwarder;
import sdk.PayloadBuilder;
import sdk.RuntimePayload;
import sdk.RuntimeResources;
import tagmanager.ContainerLoadResult;
import tagmanager.ContainerManager;
import tagmanager.ContainerRuntime;
import tagmanager.PendingEvent;
import tagmanager.RefreshPolicy;
import tagmanager.RuntimeConfig;
import tagmanager.ServiceConnector;
import tagmanager.TagEvaluator;
import tasks.TaskSink;
import time.WallClock;

@RunWith(RobolectricTestRunner.class)
// Instrumented so the code's System.currentTimeMillis() follows Robolectric's clock.
@Config(instrumentedPackages = {"ads.internal", "appset", "time"})
public class BackgroundTaskTest {
    // Application context shared by every helper, so preferences written in one step of a test are
    // read back by the next.
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void requestPayloadAndEventJobs() {
        // One-element array so the lambda can count calls while the captured variable stays
        // effectively final.
        int[] runs = {0};
        ServiceRequest request = new ServiceRequest("ads", 7, "data", () -> runs[0]++);
        new BackgroundTask(request, new AdExecutor(), 0).run();
        // Idling the main looper runs anything the job posted there. Only then does a zero count
        // show that the first run on this request never reached the callback; after the second run
        // it fires once.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, runs[0]);
        new BackgroundTask(request, new AdExecutor(), 0).run();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, runs[0]);

        Bundle values = new Bundle();
        values.putString("k", "v");
        List<Bundle> got = new ArrayList<>();
        // Code 2 builds a bundle from the values and hands it to the callback on this thread. The
        // cast gives the method reference its target type.
        new BackgroundTask(new PayloadBuilder(values), (sdk.PayloadCallback) got::add, 2).run();
        assertEquals("v", got.get(0).getString("k"));
        RemoteException failure = new RemoteException("gone");
        // A callback that throws RemoteException must not escape run(); the very same exception
        // object is expected on the last Ads log entry.
        new BackgroundTask(new PayloadBuilder(values), (sdk.PayloadCallback) p -> { throw failure; }, 2).run();
        assertSame(failure, last("Ads").throwable);

        List<AdEvent> events = new ArrayList<>();
        AdEvent event = new AdEvent("click");
        // Code 3 hands the event to the owner's consumer exactly once.
        new BackgroundTask(new EventForwarder(new EventForwarder.Owner(events::add)), event, 3).run();
        assertEquals(Arrays.asList(event), events);
    }

    @Test
    public void appSetIdIsCreatedAndStored() {
        TaskSink sink = new TaskSink();
        // Robolectric's clock stands still unless advanced, so this value is also the time the job
        // records. For example, expiry must equal it plus TIME_TO_LIVE_MILLIS.
        long now = now();
        new BackgroundTask(new AppSetIdStore(context), sink, 4).run();
        String id = ((AppSetIdValue) sink.result).id;
        // Round-tripping through UUID.fromString proves the new ID is a canonical UUID string.
        assertEquals(id, UUID.fromString(id).toString());
        SharedPreferences prefs = AppSetIdStore.getPreferences(context);
        assertEquals(id, prefs.getString("app_set_id", null));
        assertEquals(now, prefs.getLong("app_set_id_creation_time", 0));
        assertEquals(now + AppSetIdStore.TIME_TO_LIVE_MILLIS, prefs.getLong("app_set_id_expiry_time", 0));
    }

    @Test
    public void appSetIdExpiryAndWriteFailures() {
        SharedPreferences prefs = AppSetIdStore.getPreferences(context);
        long now = now();
        // Valid up to and including its expiry time: kept, expiry renewed.
        prefs.edit().putString("app_set_id", "old").putLong("app_set_id_expiry_time", now).commit();
        assertEquals("old", appSetId(context).id);
        assertEquals(now + AppSetIdStore.TIME_TO_LIVE_MILLIS, prefs.getLong("app_set_id_expiry_time", 0));
        // Expired: replaced.
        prefs.edit().putLong("app_set_id_expiry_time", now - 1).commit();
        assertFalse("old".equals(appSetId(context).id));

        // Renewing a valid ID fails.
        prefs.edit().putString("app_set_id", "old").putLong("app_set_id_expiry_time", now).commit();
        // Failing every commit that writes the expiry key surfaces this exact message through the
        // sink's error, and the stored ID stays as it was.
        assertEquals("Failed to store the app set ID expiry time.", appSetIdError("app_set_id_expiry_time"));
        assertEquals("old", prefs.getString("app_set_id", null));
        // Storing a new ID fails: nothing stored.
        prefs.edit().clear().commit();
        assertEquals("Failed to store the app set ID.", appSetIdError("app_set_id"));
        // Clearing the preferences first makes this the new-ID path; a failed commit there leaves
        // no ID at all.
        assertNull(prefs.getString("app_set_id", null));
        // Storing the creation time fails: the ID is stored, the sink still gets the error.
        assertEquals("Failed to store the app set ID creation time.", appSetIdError("app_set_id_creation_time"));
        // The ID is present while its creation time is absent, so the two go through separate
        // commits with the ID first.
        assertTrue(prefs.contains("app_set_id"));
        assertFalse(prefs.contains("app_set_id_creation_time"));
    }

    @Test
    public void containerLoadReplaysEventsAndSchedulesRefresh() {
        List<PendingEvent> evaluated = new ArrayList<>();
        long[] refreshedAt = {0};
        // The fourth argument receives each event the evaluator replays, which lets the test check
        // their order.
        RuntimeConfig config = new RuntimeConfig(context, null, null, evaluated::add);
        // The last argument is the refresh action. It records uptime when the scheduled refresh
        // fires, so the delay can be measured from the start of the drain.
        ContainerRuntime runtime = new ContainerRuntime("GTM-1", config, policy(), false, () -> refreshedAt[0] = SystemClock.uptimeMillis());
        PendingEvent a = new PendingEvent("a");
        PendingEvent b = new PendingEvent("b");
        // Events queued before the container arrives; the load is expected to replay them in order
        // and then set the list to null rather than empty it.
        runtime.pendingEvents = new ArrayList<>(Arrays.asList(a, b));
        RuntimePayload payload = new RuntimePayload();
        long last = now();
        // Code 5 delivers a load result from source 2 whose container was last refreshed exactly
        // now, so the whole refresh interval is still ahead.
        new BackgroundTask(new ContainerLoadResult(new ContainerLoadResult.Container(payload, last), new RuntimeResources(), 2), runtime, 5).run();

        assertSame(payload, runtime.evaluator.payload);
        assertTrue(runtime.evaluator.completed);
        assertEquals(2, runtime.loadState);
        assertEquals(Arrays.asList(a, b), evaluated);
        assertNull(runtime.pendingEvents);
        long start = SystemClock.uptimeMillis();
        // runToEndOfTasks advances the uptime clock to each delayed task in turn, so the recorded
        // time minus start is the scheduled delay.
        shadowOf(getMainLooper()).runToEndOfTasks();
        // Random part at its minimum: 12 h + 2 h after the last refresh.
        assertEquals(TimeUnit.HOURS.toMillis(14), refreshedAt[0] - start);
    }

    @Test
    public void refreshDelayRules() {
        // With randomness at zero the refresh interval is 14 hours, as the load test shows. A
        // container 10 hours old is therefore due in 14 − 10 = 4 hours, and one 20 hours old is 6
        // hours overdue.
        long hour = TimeUnit.HOURS.toMillis(1);
        long minimum = TimeUnit.MINUTES.toMillis(15);
        // Past due on a later load: clamped to 15 minutes.
        assertEquals(minimum, refreshDelay(true, false, 1, 20 * hour, 0));
        // Past due on a first load without the retry case: clamped too.
        assertEquals(minimum, refreshDelay(false, false, 1, 20 * hour, 3));
        // Retry set but source 2 is not the retry case, so the overdue refresh falls back to the
        // 15-minute floor; the short retry delay needs both retry and source 1.
        assertEquals(minimum, refreshDelay(false, true, 2, 20 * hour, 3));
        // Not yet due on a later load.
        assertEquals(4 * hour, refreshDelay(true, true, 1, 10 * hour, 3));
        // First-load retry: short random delay with a forbidden count, none without.
        assertEquals(20000L, refreshDelay(false, true, 1, 20 * hour, 3));
        // The same retry case with FORBIDDEN_COUNT at 0 gives no delay at all, while a count of 3
        // gave 20000 ms, so that stored count drives the short delay.
        assertEquals(0L, refreshDelay(false, true, 1, 20 * hour, 0));
    }

    @Test
    public void previewResetsAndRestartsLoading() {
        int[] loads = {0};
        ContainerManager manager = manager(loads, () -> { });
        // Code 6 handles a preview URI. With a matching container ID, an initialized manager in
        // state 3 and a working service, the manager restarts loading once, moves to state 2 and
        // clears initialized.
        new BackgroundTask(preview("GTM-1"), manager, 6).run();
        assertEquals(1, loads[0]);
        assertEquals(2, manager.state);
        assertFalse(manager.initialized);
    }

    @Test
    public void previewRequestStates() {
        // One counter is shared by every manager in this test, so the final zero also shows that
        // no deferred or refused preview started a load.
        int[] loads = {0};
        ContainerManager initializing = manager(loads, () -> { });
        initializing.state = 2;
        BackgroundTask task = new BackgroundTask(preview("GTM-1"), initializing, 6);
        task.run();
        // While state is 2 the task object itself is put in deferredTasks instead of being handled
        // now.
        assertEquals(Arrays.asList(task), initializing.deferredTasks);

        ContainerManager noContainer = manager(loads, () -> { });
        noContainer.containerId = null;
        assertEquals("Preview failed (no container found)", refusal(noContainer, "GTM-1"));
        // A preview for a container ID other than the manager's is refused; the warning is this
        // fixed prefix followed by the URI.
        assertTrue(refusal(manager(loads, () -> { }), "GTM-2").startsWith("Cannot preview the app with the uri: "));
        ContainerManager disconnected = manager(loads, () -> { });
        disconnected.serviceConnector.service = null;
        assertEquals("Failed to reset TagManager service for preview", refusal(disconnected, "GTM-1"));
        // A service call that throws RemoteException is refused with the same warning as a missing
        // service.
        assertEquals("Failed to reset TagManager service for preview", refusal(manager(loads, () -> { throw new RemoteException(); }), "GTM-1"));

        ContainerManager uninitialized = manager(loads, () -> { });
        uninitialized.initialized = false;
        new BackgroundTask(preview("GTM-1"), uninitialized, 6).run();
        // An uninitialized manager ignores the preview: the state stays 3, nothing is deferred and
        // no load starts.
        assertEquals(3, uninitialized.state);
        assertTrue(uninitialized.deferredTasks.isEmpty());
        assertEquals(0, loads[0]);
    }

    @Test
    public void measurementJobs() throws Exception {
        MeasurementEngine engine = engine();
        zzq app = new zzq();
        app.p = "com.tellerel";
        // Code 7 passes the app description to the engine through ServiceImpl; the engine is
        // expected to record exactly that object.
        new BackgroundTask(app, new ServiceImpl(engine), 7).run();
        assertEquals(Arrays.asList(app), engine.processedApps);

        EngineConfig settings = new EngineConfig();
        // The lookup key is the host's app ID, then a colon, then the flag name, so the host built
        // with "app" finds "on".
        settings.values.put("app:" + measurement.Flags.SETTING, "on");
        AtomicReference<Object> reference = new AtomicReference<>("unset");
        // Code 8 looks up the setting, stores it in the reference and must notify the thread
        // waiting on it.
        assertTrue(wokeWaiter(reference, new BackgroundTask(reference, new MeasurementProxy(new ServiceHost(settings, "app")), 8)));
        assertEquals("on", reference.get());

        long now = now();
        // Code 9 with no job object starts the engine. It marks components and engine ready, opens
        // the store's database and records the current time as first open time.
        new BackgroundTask(null, engine, 9).run();
        assertTrue(engine.componentsReady && engine.ready);
        assertTrue(engine.store.database.isOpen());
        assertEquals(now, engine.preferences.firstOpenTime.get());
    }

    @Test
    public void measurementFailuresAndFirstOpenTime() throws Exception {
        // A failing lookup keeps the old value and still wakes the waiter.
        AtomicReference<Object> reference = new AtomicReference<>("unset");
        // A host with no app ID makes the lookup fail; the reference keeps its old value, but the
        // waiter must still be woken.
        assertTrue(wokeWaiter(reference, new BackgroundTask(reference, new MeasurementProxy(new ServiceHost(new EngineConfig(), null)), 8)));
        assertEquals("unset", reference.get());

        MeasurementEngine first = engine();
        long firstOpen = now();
        new BackgroundTask(null, first, -1).run();
        // The clock moves 5 s between the two engines, so a second engine that took its own start
        // time would not match firstOpen.
        ShadowSystemClock.advanceBy(5, TimeUnit.SECONDS);
        MeasurementEngine second = engine();
        second.componentsExpected = 6;
        new BackgroundTask(null, second, 10).run();
        // The second engine built on the same context reports the first engine's first open time,
        // so the value carries over.
        assertEquals(firstOpen, second.preferences.firstOpenTime.get());
        assertTrue(second.componentsReady);
        // Expecting 6 components when 5 come up only logs this message; componentsReady is still
        // set.
        assertEquals("Not all upload components initialized: 5, 6", last("Measurement").msg);
    }

    // The code's own time source; follows Robolectric's clock like the code under test.
    private static long now() {
        return new WallClock().now();
    }

    private static ShadowLog.LogItem last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // The newest entry for the tag; this throws if nothing was logged under it.
        return logs.get(logs.size() - 1);
    }

    private static AppSetIdValue appSetId(Context context) {
        TaskSink sink = new TaskSink();
        new BackgroundTask(new AppSetIdStore(context), sink, 4).run();
        // Runs code 4 with real preferences and returns the sink's result, which is the stored or
        // newly created ID.
        return (AppSetIdValue) sink.result;
    }

    // Runs the app set ID job with commits that write failKey failing.
    private String appSetIdError(String failKey) {
        ClassLoader loader = getClass().getClassLoader();
        Context failing = new ContextWrapper(context) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                SharedPreferences real = super.getSharedPreferences(name, mode);
                // Every SharedPreferences call except edit() goes straight to the real
                // preferences; edit() returns a proxied editor.
                return (SharedPreferences) Proxy.newProxyInstance(loader, new Class<?>[] {SharedPreferences.class}, (p, m, args) -> {
                    if (!m.getName().equals("edit")) {
                        return m.invoke(real, args);
                    }
                    SharedPreferences.Editor editor = real.edit();
                    // Set once any call on this editor names failKey as its first argument, and
                    // never reset. A later commit on the same editor then returns false without
                    // writing anything.
                    boolean[] fail = {false};
                    return Proxy.newProxyInstance(loader, new Class<?>[] {SharedPreferences.Editor.class}, (e, em, ea) -> {
                        // ea is null for calls with no arguments, such as commit, hence the null
                        // check before reading ea[0].
                        fail[0] |= ea != null && failKey.equals(ea[0]);
                        if (em.getName().equals("commit") && fail[0]) {
                            return false;
                        }
                        Object result = em.invoke(editor, ea);
                        // Editor methods return the editor for chaining; handing back the proxy
                        // keeps chained puts intercepted.
                        return result == editor ? e : result;
                    });
                });
            }
        };
        TaskSink sink = new TaskSink();
        new BackgroundTask(new AppSetIdStore(failing), sink, 4).run();
        // A failed store yields an error in the sink and no result.
        assertNull(sink.result);
        // The error must be an AppSetIdException, and its message names the write that failed.
        return ((AppSetIdException) sink.error).getMessage();
    }

    private RefreshPolicy policy() {
        // A nextDouble fixed at 0 puts every random part of a delay at its minimum, so delays can
        // be compared exactly.
        return new RefreshPolicy(context, new Random() {
            @Override
            public double nextDouble() {
                return 0;
            }
        });
    }

    // The refresh delay after a load whose last refresh was `age` ago; random parts at their minimum.
    private long refreshDelay(boolean reload, boolean retry, int source, long age, long forbiddenCount) {
        RefreshPolicy policy = policy();
        // Seeds the stored FORBIDDEN_COUNT before the load, because the retry delay depends on it.
        policy.prefs().edit().putLong("FORBIDDEN_COUNT", forbiddenCount).commit();
        long[] refreshedAt = {0};
        RuntimeConfig config = new RuntimeConfig(context, null, null, e -> { });
        ContainerRuntime runtime = new ContainerRuntime("GTM-1", config, policy, retry, () -> refreshedAt[0] = SystemClock.uptimeMillis());
        // An existing evaluator models a later load; without one the load counts as the first.
        if (reload) {
            runtime.evaluator = new TagEvaluator(context, null, null, null, null, null);
        }
        // The container's last refresh lies age milliseconds before now.
        ContainerLoadResult result = new ContainerLoadResult(new ContainerLoadResult.Container(new RuntimePayload(), now() - age), null, source);
        new BackgroundTask(result, runtime, 5).run();
        long start = SystemClock.uptimeMillis();
        shadowOf(getMainLooper()).runToEndOfTasks();
        return refreshedAt[0] - start;
    }

    private static Uri preview(String id) {
        return Uri.parse("tagmanager.c.com.tellerel://preview/p?id=" + id + "&gtm_auth=x");
    }

    // Baseline manager ready for a preview: state 3, initialized, container GTM-1 and the given
    // service. Its load action increments loads[0].
    private static ContainerManager manager(int[] loads, ServiceConnector.Service service) {
        ServiceConnector connector = new ServiceConnector();
        connector.service = service;
        ContainerManager manager = new ContainerManager(connector, () -> loads[0]++);
        manager.state = 3;
        manager.initialized = true;
        manager.containerId = "GTM-1";
        return manager;
    }

    // Runs a preview that must be refused: answers the warning and checks nothing was reset.
    private static String refusal(ContainerManager manager, String id) {
        new BackgroundTask(preview(id), manager, 6).run();
        assertEquals(3, manager.state);
        assertTrue(manager.initialized);
        // A refusal is reported as the newest GoogleTagManager entry, which must be a warning.
        ShadowLog.LogItem warning = last("GoogleTagManager");
        assertEquals(Log.WARN, warning.type);
        return warning.msg;
    }

    private MeasurementEngine engine() {
        // Engine on the main looper so work it posts runs when a test idles that looper.
        return new MeasurementEngine(context, new ServiceHost(new EngineConfig(), "app"), getMainLooper());
    }

    // Runs the setting lookup on this thread while another thread waits on the reference.
    private static boolean wokeWaiter(AtomicReference<Object> reference, BackgroundTask task) throws InterruptedException {
        Thread waiter = new Thread(() -> {
            synchronized (reference) {
                reference.notify();
                try {
                    // Bounded wait, so a task that never notifies cannot block this thread for
                    // good.
                    reference.wait(60000);
                } catch (InterruptedException ignored) {
                }
            }
        });
        // The waiter can notify only after this thread's wait() releases the monitor. When wait()
        // returns, the waiter is already inside its own wait and can be woken by the task.
        synchronized (reference) {
            waiter.start();
            reference.wait();
        }
        try {
            // The failing lookup throws IllegalArgumentException out of run(); it is caught so the
            // test can still check that the waiter was released.
            task.run();
        } catch (IllegalArgumentException lookupFailure) {
            // The lookup failed; the waiter must still be woken.
        }
        waiter.join(5000);
        // Still alive after 5 s means the task never notified the reference.
        return !waiter.isAlive();
    }
}
