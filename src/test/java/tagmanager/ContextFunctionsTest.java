/*
 * Tests functions that read from the Android context: the app's versionName from the package
 * manager, the network operator name from TelephonyManager, and U when either lookup fails, with a
 * debug log for the missing package. It also checks the user agent text for a given default
 * locale. Finally it checks that LoggingThreadPoolExecutor runs its tasks one at a time in
 * submission order, and that it logs a failure thrown from an execute task but not one held in a
 * submit future.
 */
package tagmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import runtime.EvaluationContext;

@RunWith(RobolectricTestRunner.class)
public class ContextFunctionsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final EvaluationContext ctx = new EvaluationContext();

    @Test
    public void appVersionAndNetworkOperator() {
        // Registers a PackageInfo under the app's own package name, so the version function reads
        // this versionName.
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.versionName = "4.2.1";
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals("4.2.1", ((StringValue) new AppVersionFunction(app).evaluate(ctx)).value);

        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Carrier");
        assertEquals("Carrier", ((StringValue) new NetworkOperatorFunction(app).evaluate(ctx)).value);
    }

    @Test
    public void missingPackageOrTelephonyGivesUndefined() {
        // The wrapper reports a package that is not installed and returns null for every system
        // service, so both the package lookup and the telephony lookup fail.
        Context other = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "no.such.app";
            }

            @Override
            public Object getSystemService(String name) {
                return null;
            }
        };
        assertSame(SpecialValue.UNDEFINED, new AppVersionFunction(other).evaluate(ctx));
        // The missing package must be logged at DEBUG on the GoogleTagManager tag, with a message
        // starting with its name.
        assertTrue(ShadowLog.getLogsForTag("GoogleTagManager").stream()
                .anyMatch(l -> l.type == Log.DEBUG && l.msg.startsWith("Package name no.such.app not found. ")));
        assertSame(SpecialValue.UNDEFINED, new NetworkOperatorFunction(other).evaluate(ctx));
    }

    @Test
    public void userAgent() {
        // The default locale is JVM-wide, so it is restored in finally to keep other tests
        // unaffected.
        Locale saved = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("de", "AT"));
            String ua = new UserAgentBuilder(app, new AppConfig()).userAgent;
            // The locale appears lowercased as language-region, "de-at", between the Android
            // release and the device model.
            assertEquals("GoogleTagManager/5.06 (Linux; U; Android " + Build.VERSION.RELEASE + "; de-at; "
                    + Build.MODEL + " Build/" + Build.ID + ")", ua);
            Locale.setDefault(new Locale("fr"));
            // A null AppConfig is accepted, and a language-only locale gives just "fr" with no
            // region.
            assertTrue(new UserAgentBuilder(app, null).userAgent.contains("; fr; "));
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void executorRunsTasksInTurnAndLogsFailures() throws Exception {
        // The empty uncaught-exception handler stops task 2's exception from reaching the default
        // handler, so only the executor's own logging is observed.
        LoggingThreadPoolExecutor executor = new LoggingThreadPoolExecutor(app, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r);
            t.setUncaughtExceptionHandler((th, e) -> { });
            return t;
        });
        AtomicInteger running = new AtomicInteger();
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        // Set if the running counter ever goes above 1, which would mean two tasks overlapped.
        boolean[] overlap = new boolean[1];
        IllegalStateException boom = new IllegalStateException("boom");
        for (int i = 0; i < 5; i++) {
            int n = i;
            executor.execute(() -> {
                if (running.incrementAndGet() > 1) {
                    overlap[0] = true;
                }
                order.add(n);
                running.decrementAndGet();
                if (n == 2) {
                    // Task 2 throws, yet tasks 3 and 4 must still run in order afterwards.
                    throw boom;
                }
            });
        }
        // submit holds the exception in the returned Future, so this task must add no log entry.
        executor.submit(() -> {
            throw new IllegalStateException("kept in the future");
        });
        // shutdown lets queued tasks finish; awaitTermination then waits up to 10 s for them.
        executor.shutdown();
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
        assertFalse(overlap[0]);
        assertEquals(List.of(0, 1, 2, 3, 4), order);
        List<ShadowLog.LogItem> errors = ShadowLog.getLogsForTag("GoogleTagManager");
        // Exactly one entry is logged: task 2's failure, with the same exception instance and the
        // message "Uncaught exception: ".
        assertEquals(1, errors.size());
        assertEquals("Uncaught exception: ", errors.get(0).msg);
        assertSame(boom, errors.get(0).throwable);
    }
}
