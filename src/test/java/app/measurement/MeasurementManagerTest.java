/*
 * Checks MeasurementManager's executor. Jobs run in submission order on one thread named
 * "measurement-N", and a job submitted from that thread runs at once, in line. A failing job goes
 * to uncaughtHandler with its thread, or is logged under "GAv4" at error level when the handler is
 * null.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MeasurementManagerTest {

    private final MeasurementManager manager = new MeasurementManager(RuntimeEnvironment.getApplication());

    private void drain() throws Exception {
        // Because jobs run in order, waiting on an empty job means every job submitted earlier has
        // finished.
        manager.submit(() -> null).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void runsJobsInOrderOnOneMeasurementThreadAndInlineFromIt() throws Exception {
        List<String> seen = Collections.synchronizedList(new ArrayList<String>());
        for (int i = 0; i < 5; i++) {
            final int n = i;
            manager.execute(() -> seen.add(n + "@" + Thread.currentThread().getName()));
        }
        Future<Future<String>> outer = manager.submit(() -> {
            // A submit from the measurement thread runs inline, so inner is already done when it
            // is checked on the next line.
            Future<String> inner = manager.submit(() -> Thread.currentThread().getName());
            seen.add("inner done " + inner.isDone());
            return inner;
        });
        Future<String> inner = outer.get(5, TimeUnit.SECONDS);
        String name = inner.get();
        assertTrue(name, name.matches("measurement-\\d+"));
        List<String> expected = new ArrayList<String>();
        for (int i = 0; i < 5; i++) {
            expected.add(i + "@" + name);
        }
        expected.add("inner done true");
        // The five jobs and the inner note all ran on the thread whose name inner returned, in the
        // order they were submitted.
        assertEquals(expected, seen);
    }

    @Test
    public void failingJobGoesToHandlerOrIsLogged() throws Exception {
        List<Object> caught = Collections.synchronizedList(new ArrayList<Object>());
        RuntimeException boom = new RuntimeException("boom");
        manager.uncaughtHandler = (thread, error) -> {
            caught.add(thread.getName());
            caught.add(error);
        };
        manager.execute(() -> {
            throw boom;
        });
        drain();
        assertEquals(2, caught.size());
        assertTrue((String) caught.get(0), ((String) caught.get(0)).startsWith("measurement-"));
        assertSame(boom, caught.get(1));

        // With no handler the failure is logged as "job failed with" followed by the exception's
        // toString, and nothing new is caught.
        manager.uncaughtHandler = null;
        manager.execute(() -> {
            throw new IllegalStateException("bad job");
        });
        drain();
        assertEquals(2, caught.size());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("GAv4");
        assertEquals(1, logs.size());
        assertEquals(android.util.Log.ERROR, logs.get(0).type);
        assertEquals("MeasurementExecutor: job failed with java.lang.IllegalStateException: bad job", logs.get(0).msg);
    }
}
