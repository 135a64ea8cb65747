/*
 * Covers the sdk DispatchTask, whose last int argument picks one of six jobs. These are: writing a
 * length-prefixed payload to a stream, reporting media track metadata for a video view, passing a
 * load error to a request listener, dropping an analytics service on disconnect, routing a tag
 * event by dispatcher state, and running a scheduled measurement task on its scheduler thread.
 * Results are observed through small fakes and through Robolectric's log shadow.
 */
package app.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adsruntime.AdServices;
import analytics.*;
import app.measurement.MeasurementThread;
import measurementcore.MeasurementHost;
import measurementcore.ScheduledTask;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {

    /**
     * Records written bytes, notes whether close was called, and can fail every write to drive the
     * error path.
     */
    static class Sink extends OutputStream {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        boolean closed;
        boolean failing;

        @Override
        public void write(int b) throws IOException {
            if (failing) throw new IOException("broken pipe");
            bytes.write(b);
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    /**
     * Counts the log entries under a tag whose message begins with the given prefix; entries pile
     * up within one test, so counts are cumulative.
     */
    private static int logged(String tag, String msg) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.startsWith(msg)) n++;
        return n;
    }

    @Test
    public void kind0WritesLengthThenBytesAndCloses() {
        Sink out = new Sink();
        new DispatchTask(out, new byte[] {7, 8, 9}, 0).run();
        // A 4-byte big-endian length comes first and then the payload: three bytes give 0,0,0,3
        // followed by 7,8,9, and the stream is closed afterwards.
        assertArrayEquals(new byte[] {0, 0, 0, 3, 7, 8, 9}, out.bytes.toByteArray());
        assertTrue(out.closed);
        // The variant constructor takes the payload first.
        Sink out2 = new Sink();
        new DispatchTask(new byte[] {1}, out2, 0, null).run();
        assertArrayEquals(new byte[] {0, 0, 0, 1, 1}, out2.bytes.toByteArray());
    }

    @Test
    public void kind0ReportsWriteFailureAndStillCloses() {
        Sink out = new Sink();
        out.failing = true;
        // The reporter is shared across tests, so only the growth from the earlier count is
        // checked.
        int before = AdServices.instance.exceptionReporter.reported.size();
        new DispatchTask(out, new byte[] {1, 2}, 0).run();
        // The stream is closed even though the write failed, and the failure is both reported and
        // logged once.
        assertTrue(out.closed);
        assertEquals(before + 1, AdServices.instance.exceptionReporter.reported.size());
        assertEquals(1, logged("Ads", "Error transporting the ad response"));
    }

    private static MediaPlayer.TrackInfo track(int type, MediaFormat format) {
        // TrackInfo has no public constructor, so reflection builds it from a track type and a
        // format.
        return ReflectionHelpers.callConstructor(MediaPlayer.TrackInfo.class,
                ClassParameter.from(int.class, type), ClassParameter.from(MediaFormat.class, format));
    }

    // The framework jar hands back a track's format for text tracks only; a device's media service
    // reports audio and video formats too.
    @Implements(MediaPlayer.TrackInfo.class)
    public static class ShadowTrackInfo {
        @RealObject
        MediaPlayer.TrackInfo real;

        @Implementation
        protected MediaFormat getFormat() {
            return ReflectionHelpers.getField(real, "mFormat");
        }
    }

    @Test
    @Config(shadows = ShadowTrackInfo.class)
    public void kind1ReportsTrackMetadataByFlagAndTellsViewListener() {
        MediaFormat video = MediaFormat.createVideoFormat("video/avc", 640, 480);
        video.setInteger("frame-rate", 30); // an int rate, read after the float read fails
        video.setInteger("bitrate", 800000);
        video.setString("codecs-string", "avc1");
        MediaFormat audio = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2);
        audio.setString("codecs-string", "mp4a");
        // Type 1 is video and type 2 is audio. The null entry, the audio track with no format and
        // the type-4 track must add nothing to the event.
        MediaPlayer.TrackInfo[] tracks = {track(1, video), null, track(2, audio), track(2, null), track(4, video)};
        MediaPlayer player = new MediaPlayer() {
            @Override
            public TrackInfo[] getTrackInfo() {
                return tracks;
            }
        };
        List<HashMap<?, ?>> events = new ArrayList<>();
        MediaPlayerVideoView view = new MediaPlayerVideoView();
        view.eventListener = (name, params) -> events.add(params);
        DefaultVideoViewListener viewListener = new DefaultVideoViewListener();
        view.viewListener = viewListener;

        new DispatchTask(player, view, 1).run();
        assertEquals(1, events.size());
        HashMap<?, ?> params = events.get(0);
        assertEquals("30", params.get("frameRate"));
        assertEquals("800000", params.get("bitRate"));
        assertEquals("640x480", params.get("resolution"));
        assertEquals("video/avc", params.get("videoMime"));
        assertEquals("avc1", params.get("videoCodec"));
        assertEquals("audio/mp4a-latm", params.get("audioMime"));
        assertEquals("mp4a", params.get("audioCodec"));
        // Five keys come from the video track and two from the audio track, which is why there are
        // exactly seven.
        assertEquals(7, params.size());
        // The view also keeps the video bitrate as an Integer.
        assertEquals(Integer.valueOf(800000), view.bitrate);
        assertEquals(1, viewListener.preparedCount);

        // Flag off: no metadata, the view listener is still told.
        AdFlags.MEDIA_METADATA_EVENTS.value = false;
        try {
            new DispatchTask(player, view, 1).run();
        } finally {
            // The flag is shared static state, so it is restored in finally even if the run
            // throws.
            AdFlags.MEDIA_METADATA_EVENTS.value = true;
        }
        assertEquals(1, events.size());
        assertEquals(2, viewListener.preparedCount);
    }

    @Test
    public void kind2HandsLoadErrorToRequestListener() {
        List<zze> got = new ArrayList<>();
        zze error = new zze(3, "no fill");
        // Kind 2 passes the very zze object to the request's listener, unchanged.
        new DispatchTask(new AdLoadTask(new AdLoadTask.Request(got::add)), error, 2).run();
        assertEquals(1, got.size());
        assertSame(error, got.get(0));
    }

    /**
     * Runs the job on a MeasurementThread and waits for it, returning anything thrown so the test
     * thread can assert on it; kind 3 refuses other threads.
     */
    private static Throwable onWorker(Runnable job) throws InterruptedException {
        Throwable[] failure = new Throwable[1];
        Thread thread = new MeasurementThread(() -> {
            try {
                job.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "measurement-test");
        thread.start();
        thread.join();
        return failure[0];
    }

    @Test
    public void kind3DropsServiceOnDisconnectAndLogsOnce() throws Exception {
        AnalyticsMonitor monitor = new AnalyticsMonitor();
        monitor.initialized = true;
        AnalyticsBackend backend = new AnalyticsBackend(monitor);
        backend.initialized = true;
        AnalyticsServiceClient client = new AnalyticsServiceClient(backend);
        client.service = new Object();
        DispatchTask task = new DispatchTask(new ComponentName("pkg", "pkg.Svc"),
                new AnalyticsServiceConnection(client), 3);
        assertNull(onWorker(task));
        // A second disconnect, when the service is already null, neither throws nor logs again.
        assertNull(onWorker(task));
        assertNull(client.service);
        assertEquals(1, logged("GAv4", "Service disconnected"));
        assertEquals(1, logged("GAv4", "Disconnected from device AnalyticsService"));
        // Off the worker thread the task refuses to run.
        client.service = new Object();
        assertThrows(IllegalStateException.class, task::run);
        // The thread check fails before the service is touched, so it stays set.
        assertNotNull(client.service);
    }

    @Test
    public void kind4HandlesEventByDispatcherState() {
        List<TagEvent> evaluated = new ArrayList<>();
        List<String> proxied = new ArrayList<>();
        boolean[] proxyFails = {false};
        TagEventDispatcher dispatcher = new TagEventDispatcher(RuntimeEnvironment.getApplication(), evaluated::add,
                (origin, name, params, time) -> {
                    if (proxyFails[0]) throw new RemoteException("gone");
                    proxied.add(origin + "/" + name + "/" + params.getString("k") + "/" + time);
                });
        Bundle params = new Bundle();
        params.putString("k", "v");
        TagEvent pass = new TagEvent("open", params, 42L, true);
        TagEvent plain = new TagEvent("tap", params, 43L, false);

        dispatcher.state = 1; // loading: queued
        new DispatchTask(pass, dispatcher, 4).run();
        assertEquals(List.of(pass), dispatcher.pendingEvents);
        assertEquals(1, logged("GoogleTagManager", "Added event open to pending queue."));

        dispatcher.state = 2; // loaded: evaluated
        new DispatchTask(plain, dispatcher, 4).run();
        assertEquals(List.of(plain), evaluated);
        assertEquals(1, logged("GoogleTagManager", "Evaluating tags for event tap"));

        dispatcher.state = 3; // failed: passthrough events go to the proxy, others are dropped
        new DispatchTask(pass, dispatcher, 4).run();
        new DispatchTask(plain, dispatcher, 4).run();
        assertEquals(List.of("app/open/v/42"), proxied);
        assertEquals(1, logged("GoogleTagManager", "Logged passthrough event open to Firebase."));
        assertEquals(1, logged("GoogleTagManager", "Discarded non-passthrough event tap"));
        // In the failed state each event, passthrough or not, also logs a failure to evaluate
        // tags, so there are two such entries.
        assertEquals(2, logged("GoogleTagManager", "Failed to evaluate tags for event "));

        proxyFails[0] = true;
        // A proxy error is only logged: no event is proxied, queued or evaluated, so all three
        // counts stay as before.
        new DispatchTask(pass, dispatcher, 4).run();
        assertEquals(1, logged("GoogleTagManager", "Error logging event with measurement proxy:"));
        assertEquals(1, proxied.size());
        assertEquals(1, dispatcher.pendingEvents.size());
        assertEquals(1, evaluated.size());
    }

    @Test
    public void lastKindRunsScheduledTaskOnceOffMainThread() {
        HandlerThread worker = new HandlerThread("scheduler");
        worker.start();
        MeasurementHost host = new MeasurementHost(new Handler(worker.getLooper()));
        host.initialized = true;
        List<Thread> runs = new ArrayList<>();
        ScheduledTask scheduled = new ScheduledTask(() -> runs.add(Thread.currentThread()));
        // A nonzero scheduledAt marks the task as pending; running it resets the value to 0.
        scheduled.scheduledAt = 1000L;
        DispatchTask task = new DispatchTask(host, scheduled, 5);

        task.run(); // on the main thread: posted to the scheduler, run only there
        shadowOf(worker.getLooper()).idle();
        assertEquals(List.of(worker), runs);
        assertEquals(0L, scheduled.scheduledAt);

        // Now that scheduledAt is 0, posting the same task again does not rerun the work.
        host.getScheduler().post(task); // no longer scheduled: not run again
        shadowOf(worker.getLooper()).idle();
        assertEquals(1, runs.size());
        // Quits the looper so the HandlerThread can end.
        worker.quit();
    }
}
