package app.measurement;

import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzq;

import tagmanager.x_2;

import h3.h6;
import h3.m2_2;

import app.measurement.g_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import app.sdk.ex0;
import app.sdk.u50;

import ads.internal.SignalStore;

import q2.Preconditions;

/**
 * Runs one of three jobs picked by kind; target and payload are cast to the types that kind
 * expects, so a mismatched pair fails with ClassCastException.
 */
public final class DispatchTask implements Runnable {
    // 0: deliver a hit, 1: resolve a pending value, otherwise: reset data on the service
    public final int kind;
    public final Object target;
    public final Object payload;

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
                g_2 trackerFrom = hit.tracker;
                Objects.requireNonNull(trackerFrom);
                d3.o_2 params = hit.get(d3.o_2.class);
                // Only fills fields the hit left empty, so values set by the caller are kept.
                if (TextUtils.isEmpty(params.b)) {
                    params.b = trackerFrom.d.d().G();
                }
                // The second id is filled only when the tracker's e flag is set; params.e is true
                // only when provider info exists and its b flag is false.
                if (trackerFrom.e && TextUtils.isEmpty(params.d)) {
                    x_2 tagManager = trackerFrom.d;
                    x_2.f(tagManager.m);
                    d3.s_2 provider = tagManager.m;
                    params.d = provider.G();
                    provider.C();
                    t1.a_2.a_3 info = provider.H();
                    params.e = info != null && !info.b;
                }
                // Listeners run on the worker thread before any deliverable sees the hit.
                for (final DeliveryListener deliveryListener : manager.listeners) {
                    deliveryListener.onDeliver();
                }
                Hit hit2 = (Hit) payload;
                // Delivery must run on a MeasurementThread and only for a submitted measurement;
                // either check failing throws before anything is sent.
                Preconditions.g("deliver should be called from worker thread");
                Preconditions.b(hit2.measurement, "Measurement must be submitted");
                ArrayList arrayList = hit2.deliverables;
                if (!arrayList.isEmpty()) {
                    // Deliver once per destination URI
                    HashSet<Uri> hashSet = new HashSet<Uri>();
                    // Deliverables sharing a URI after the first are skipped, so list order
                    // decides which one sends.
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        final HitDeliverable hitDeliverable = (HitDeliverable) iterator.next();
                        Uri uri = hitDeliverable.getUri();
                        if (!hashSet.contains(uri)) {
                            hashSet.add(uri);
                            hitDeliverable.deliver(hit2);
                        }
                    }
                    return;
                }
                return;
            case 1:
                u50 result = (u50) target;
                String authId = ((SignalStore) w1.AdServices.INSTANCE.signalStore.get()).getSignals().authId;
                // An empty or null id fails the result with an exception instead of resolving it
                // with an empty value.
                if (!TextUtils.isEmpty(authId)) {
                    result.b(authId);
                    return;
                } else {
                    result.c(new Exception());
                    return;
                }
            default:
                h6 client = (h6) target;
                m2_2 service = client.s;
                // Without a connected service the reset is only logged and client.n() is not
                // called.
                if (service == null) {
                    client.p.F().u.a("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        Preconditions.h((zzq) payload);
                        service.u0((zzq) payload);
                    } catch (RemoteException e) {
                        client.p.F().u.b("Failed to reset data on the service: remote exception", e);
                    }
                    // Runs after a remote exception too, since the catch does not return.
                    client.n();
                }
                return;
        }
    }

    /**
     * Always builds a kind 1 task; the payload is stored but never read by run.
     */
    public DispatchTask(ex0 payload, u50 target) {
        this.kind = 1;
        this.payload = payload;
        this.target = target;
    }
}
