/*
 * Parcelable creator that rebuilds zzacf objects from a Parcel and allocates zzacf arrays of the
 * requested size.
 */
package app.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzacf;

public final class AdParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new zzacf(parcel);
    }

    @Override
    public final Object[] newArray(int n) {
        return new zzacf[n];
    }
}
