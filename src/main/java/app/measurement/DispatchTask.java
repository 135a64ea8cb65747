/*
 * Runs one of three jobs, picked by kind: filling in and delivering a measurement hit, completing
 * a future with an auth id, or asking a connected measurement service to reset its data. The
 * target and payload fields are cast to types that depend on kind, so the caller must pair them
 * correctly or run fails with a ClassCastException. Delivery fills in missing ids on the hit,
 * notifies the manager's listeners, and then passes the hit to its deliverables.
 */
package app.measurement;

import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzq;

import tagmanager.ServiceHub;

import h3.MeasurementService;
import h3.ServiceClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import app.sdk.AdRequestInfo;
import app.sdk.SettableFuture;

import ads.internal.SignalStore;

import q2.Preconditions;

public final class DispatchTask implements Runnable {
    // 0: deliver a hit, 1: resolve a pending value, otherwise: reset data on the service
    public final int kind;
    /**
     * Cast in run to MeasurementManager for kind 0, SettableFuture for kind 1, and ServiceClient
     * for any other kind.
     */
    public final Object target;
    /**
     * Cast to Hit for kind 0 and to zzq for the reset case; kind 1 never reads it.
     */
    public final Object payload;

    /**
     * Takes target, payload, kind in that order, which is the reverse of the second constructor's
     * argument order.
     */
    public DispatchTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MeasurementManager manager = (MeasurementManager) target;
                Hit hit = (Hit) payload;
                Tracker tracker = hit.tracker;
                Objects.requireNonNull(tracker);
                // A client id already on the hit is kept; only an empty or null one is filled from
                // the hub.
                d3.HitIds ids = hit.get(d3.HitIds.class);
                if (TextUtils.isEmpty(ids.clientId)) {
                    ids.clientId = tracker.hub.getClientIds().getId();
                }
                // The ad id is filled only when the tracker's includeAdId flag is set; the ad-tracking
                // flag is true only when provider info exists and its limitAdTracking flag is false.
                if (tracker.includeAdId && TextUtils.isEmpty(ids.adId)) {
                    ServiceHub hub = tracker.hub;
                    // The provider is checked as created before it is read from the hub and used.
                    ServiceHub.checkCreated(hub.adIdProvider);
                    d3.AdIdProvider provider = hub.adIdProvider;
                    ids.adId = provider.getAdId();
                    provider.checkStarted();
                    t1.AdvertisingIdClient.Info info = provider.getInfo();
                    ids.adTrackingEnabled = info != null && !info.limitAdTracking;
                }
                // Listeners run before the thread and submission checks below, so they are
                // notified even if those checks then throw.
                for (final DeliveryListener deliveryListener : manager.listeners) {
                    deliveryListener.onDeliver();
                }
                Preconditions.checkOnWorkerThread("deliver should be called from worker thread");
                Preconditions.checkState(hit.measurement, "Measurement must be submitted");
                ArrayList deliverables = hit.deliverables;
                if (!deliverables.isEmpty()) {
                    // Deliver once per destination URI
                    HashSet<Uri> seenUris = new HashSet<Uri>();
                    Iterator iterator = deliverables.iterator();
                    while (iterator.hasNext()) {
                        // Duplicate URIs are judged by Uri equality, in list order: with
                        // deliverables A and B that share a URI, only A gets the hit.
                        final HitDeliverable hitDeliverable = (HitDeliverable) iterator.next();
                        Uri uri = hitDeliverable.getUri();
                        if (!seenUris.contains(uri)) {
                            seenUris.add(uri);
                            hitDeliverable.deliver(hit);
                        }
                    }
                    return;
                }
                return;
            case 1:
                SettableFuture result = (SettableFuture) target;
                // The auth id comes from the signal store's current signals at run time, not from
                // the stored payload.
                String authId = ((SignalStore) w1.AdServices.INSTANCE.signalStore.get()).getSignals().authId;
                if (!TextUtils.isEmpty(authId)) {
                    result.set(authId);
                    return;
                } else {
                    // A null or empty auth id fails the future with a plain Exception that has no
                    // message.
                    result.setException(new Exception());
                    return;
                }
            default:
                ServiceClient client = (ServiceClient) target;
                MeasurementService service = client.service;
                // Without a connected service the reset is only logged and client.markServiceCall()
                // is not called.
                if (service == null) {
                    client.host.getLogs().error.log("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        Preconditions.checkNotNull((zzq) payload);
                        service.resetData((zzq) payload);
                    } catch (RemoteException e) {
                        client.host.getLogs().error.log("Failed to reset data on the service: remote exception", e);
                    }
                    // This runs after a RemoteException as well, because the catch block only logs
                    // and does not rethrow.
                    client.markServiceCall();
                }
                return;
        }
    }

    /**
     * Kind is fixed to 1; the request info is stored but not read by run.
     */
    public DispatchTask(AdRequestInfo payload, SettableFuture target) {
        this.kind = 1;
        this.payload = payload;
        this.target = target;
    }
}
