/*
 * Bundles a kind code with two objects and, when run, does one small job chosen by that code. The
 * jobs are: write a length-prefixed byte block to a stream; report media track metadata and signal
 * that a video is prepared; forward an ad load failure; handle an analytics service disconnect;
 * route a tag event by dispatcher state; or run a scheduled measurement task away from the main
 * thread. Each branch casts target and payload to the types it expects, so a kind paired with the
 * wrong objects throws ClassCastException. The last branch may repost this same instance to a
 * scheduler and run again later.
 */
package app.sdk;

import android.content.ComponentName;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

import adsclient.ClientConfig;
import adsruntime.AdServices;
import analytics.AnalyticsBackend;
import analytics.AnalyticsMonitor;
import analytics.AnalyticsServiceClient;
import analytics.AnalyticsServiceConnection;
import analytics.TagEvent;
import analytics.TagEventDispatcher;
import analytics.TagLog;
import ioutil.StreamUtils;
import app.measurement.MeasurementManager;
import measurementcore.MeasurementHost;
import measurementcore.ScheduledTask;
import support.StringHelper;
import support.TypeConverter;
import taskmarkers.TaskTag;
import threading.MainThreadCheck;

// Runs one of several small tasks, chosen by kind, on the given target and payload.
public final class DispatchTask implements Runnable {
    /**
     * Branch selector: 0 to 4 each pick a specific job, and any other value takes the default
     * scheduled-task branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    /**
     * Stores the first argument as target and the second as payload; the branches below read them
     * in that arrangement.
     */
    public DispatchTask(Object payload, Object target, int kind) {
        this.kind = kind;
        this.target = payload;
        this.payload = target;
    }
    @Override
    public final void run() {
        // n is reused as the track loop index in kind 1.
        int n = kind;
        // Shared scratch slot: it holds the DataOutputStream in kind 0 and the metadata map in
        // kind 1. In kind 0 it stays null if the wrapper was never created, which the finally
        // block checks.
        Object object = null;
        switch (n) {
            case 0: {
                // Writes the length-prefixed bytes to the stream, then closes it.
                OutputStream outputStream = (OutputStream)this.target;
                byte[] bytes = (byte[])this.payload;

                try {
                    // writeInt emits four big-endian bytes before the data, so a 300-byte array
                    // goes out as 00 00 01 2C followed by the 300 bytes, and the reader learns how
                    // much to read.
                    object = new DataOutputStream(outputStream);
                    ((DataOutputStream)object).writeInt(bytes.length);
                    ((DataOutputStream)object).write(bytes);
                }
                catch (IOException e) {
                    AdLog.error("Error transporting the ad response", e);
                    AdServices.instance.exceptionReporter.report(e, "LargeParcelTeleporter.pipeData.1");
                } finally {
                    // Closing the wrapper also closes the underlying stream; the raw stream is
                    // closed directly only when no wrapper exists, so the stream is closed after
                    // both success and IOException.
                    if (object == null) {
                        StreamUtils.closeQuietly(outputStream);
                    } else {
                        StreamUtils.closeQuietly((DataOutputStream)object);
                    }
                }
                return;
            }
            case 1: {
                // Reports track metadata of the prepared player, then notifies the view listener.
                MediaPlayerVideoView videoView = (MediaPlayerVideoView)this.payload;
                MediaPlayer mediaPlayer = (MediaPlayer)this.target;
                MediaPlayer.TrackInfo[] trackInfos;
                // The flag, the event listener, the player and its track list must all be present;
                // otherwise metadata is skipped, but the prepared notification below still runs.
                if (((Boolean)ClientConfig.instance.flags.get(AdFlags.MEDIA_METADATA_EVENTS)).booleanValue() && videoView.eventListener != null && mediaPlayer != null && (trackInfos = mediaPlayer.getTrackInfo()) != null) {
                    object = new HashMap<Object, Object>();
                    for (n = 0; n < trackInfos.length; ++n) {
                        String key;
                        String codec;
                        MediaPlayer.TrackInfo trackInfo = trackInfos[n];
                        if (trackInfo != null) {
                            int value;
                            MediaFormat mediaFormat;
                            // Track types follow MediaPlayer.TrackInfo, where 1 is video and 2 is
                            // audio; any other type, or a track without a format, is skipped.
                            value = trackInfo.getTrackType();
                            if (value != 1) {
                                if (value != 2 || (mediaFormat = trackInfo.getFormat()) == null) continue;
                                if (mediaFormat.containsKey("mime")) {
                                    ((HashMap)object).put("audioMime", mediaFormat.getString("mime"));
                                }
                                // The codecs-string key exists only from API 30, so older devices
                                // report the mime type but no codec.
                                if (Build.VERSION.SDK_INT < 30 || !mediaFormat.containsKey("codecs-string")) continue;
                                codec = mediaFormat.getString("codecs-string");
                                key = "audioCodec";
                            } else {
                                mediaFormat = trackInfo.getFormat();
                                if (mediaFormat == null) continue;
                                if (mediaFormat.containsKey("frame-rate")) {
                                    // Frame rate may be stored as a float or an integer; getFloat
                                    // throws ClassCastException for an integer entry, so the
                                    // integer is read instead, e.g. 30 gives "30" rather than
                                    // "30.0".
                                    try {
                                        ((HashMap)object).put("frameRate", String.valueOf(mediaFormat.getFloat("frame-rate")));
                                    }
                                    catch (ClassCastException classCastException) {
                                        ((HashMap)object).put("frameRate", String.valueOf(mediaFormat.getInteger("frame-rate")));
                                    }
                                }
                                if (mediaFormat.containsKey("bitrate")) {
                                    // The bitrate is also cached on the view as it is reported.
                                    value = mediaFormat.getInteger("bitrate");
                                    ((HashMap)object).put("bitRate", String.valueOf(videoView.bitrate = Integer.valueOf(value)));
                                }
                                if (mediaFormat.containsKey("width") && mediaFormat.containsKey("height")) {
                                    value = mediaFormat.getInteger("width");
                                    int height = mediaFormat.getInteger("height");
                                    ((HashMap)object).put("resolution", new StringBuilder(23).append(value).append("x").append(height).toString());
                                }
                                if (mediaFormat.containsKey("mime")) {
                                    ((HashMap)object).put("videoMime", mediaFormat.getString("mime"));
                                }
                                if (Build.VERSION.SDK_INT < 30 || !mediaFormat.containsKey("codecs-string")) continue;
                                codec = mediaFormat.getString("codecs-string");
                                key = "videoCodec";
                            }
                            ((HashMap)object).put(key, codec);
                        }
                    }
                    // Nothing is dispatched when no track yielded a value.
                    if (!((HashMap)object).isEmpty()) {
                        videoView.eventListener.dispatchEvent("onMetadataEvent", (HashMap)object);
                    }
                }
                VideoViewListener viewListener = ((MediaPlayerVideoView)this.payload).viewListener;
                if (viewListener != null) {
                    ((DefaultVideoViewListener)viewListener).onVideoPrepared();
                }
                return;
            }
            case 2: {
                AdLoadTask task = (AdLoadTask)this.target;
                zze error = (zze)this.payload;
                task.request.listener.onAdFailed(error);
                return;
            }
            case 3: {
                AnalyticsServiceClient client = ((AnalyticsServiceConnection)this.payload).client;
                ComponentName componentName = (ComponentName)this.target;
                // Must run on the measurement worker thread; the check is repeated before the
                // backend and the monitor are touched.
                MeasurementManager.checkWorkerThread();
                // Only the first disconnect acts; a repeated one finds service already null and
                // does nothing.
                if (client.service != null) {
                    client.service = null;
                    client.logVerbose("Disconnected from device AnalyticsService", componentName);
                    AnalyticsBackend backend = client.getBackend();
                    backend.checkInitialized();
                    MeasurementManager.checkWorkerThread();
                    AnalyticsMonitor monitor = backend.monitor;
                    MeasurementManager.checkWorkerThread();
                    monitor.checkInitialized();
                    monitor.logInfo("Service disconnected");
                }
                return;
            }
            case 4: {
                // Evaluates, queues or forwards the event depending on the dispatcher's state.
                if (((TagEventDispatcher)this.payload).state == 2) {
                    String string = String.valueOf(((TagEvent)this.target).name);
                    TagLog.verbose(string.length() != 0 ? "Evaluating tags for event ".concat(string) : new String("Evaluating tags for event "));
                    ((TagEventDispatcher)this.payload).evaluator.evaluate((TagEvent)this.target);
                    return;
                }
                if (((TagEventDispatcher)this.payload).state != 1) {
                    if (((TagEventDispatcher)this.payload).state != 3) return;
                    String eventName = ((TagEvent)this.target).name;
                    int length = String.valueOf(eventName).length();
                    // Capacity 61 is the length of the two fixed text pieces, so only the event
                    // name is added on top.
                    TagLog.verbose(new StringBuilder(length + 61).append("Failed to evaluate tags for event ").append(eventName).append(" (container failed to load)").toString());
                    TagEvent event = (TagEvent)this.target;
                    // Once the container has failed, only passthrough events still reach
                    // measurement; all others are dropped here.
                    if (!event.passthrough) {
                        String name = String.valueOf(event.name);
                        TagLog.verbose(name.length() != 0 ? "Discarded non-passthrough event ".concat(name) : new String("Discarded non-passthrough event "));
                        return;
                    }
                    try {
                        ((TagEventDispatcher)this.payload).measurementProxy.logEvent("app", ((TagEvent)this.target).name, ((TagEvent)this.target).params, ((TagEvent)this.target).getTimestamp());
                        String string = ((TagEvent)this.target).name;
                        int loggedLength = String.valueOf(string).length();
                        TagLog.verbose(new StringBuilder(loggedLength + 38).append("Logged passthrough event ").append(string).append(" to Firebase.").toString());
                        return;
                    } catch (RemoteException remoteException) {
                        // A RemoteException is logged, and the event is neither queued nor
                        // retried.
                        TypeConverter.logError("Error logging event with measurement proxy:", remoteException, ((TagEventDispatcher)this.payload).context);
                        return;
                    }
                }
                ((TagEventDispatcher)this.payload).pendingEvents.add((TagEvent)this.target);
                String eventName = ((TagEvent)this.target).name;
                int length = String.valueOf(eventName).length();
                TagLog.verbose(StringHelper.appendAll(new StringBuilder(length + 30), "Added event ", eventName, " to pending queue."));
                return;
            }
            default: {
                // Runs the scheduled task on the worker thread, rescheduling itself if needed.
                ((MeasurementHost)this.target).ensureInitialized();
                // On the main thread the same task is reposted to the host's scheduler and this
                // call returns, so the work is retried from there instead of executing here.
                if (MainThreadCheck.isMainThread()) {
                    ((MeasurementHost)this.target).getScheduler().post(this);
                    return;
                }
                ScheduledTask task = (ScheduledTask)this.payload;
                // scheduledAt is cleared before execute, so a task whose time was already zero is
                // skipped, and a second run for the same scheduling does nothing.
                boolean wasScheduled = task.scheduledAt != 0L;
                task.scheduledAt = 0L;
                if (!wasScheduled) return;
                ((ScheduledTask)this.payload).execute();
            }
        }
    }

    // Variant that takes the payload before the target.
    public DispatchTask(Object payload, Object target, int kind, TaskTag tag) {
        // Stores payload and target in parameter order; the tag is not kept.
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
