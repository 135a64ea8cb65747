// Stand-in for an ad SDK parcel read back from a Parcel: keeps the string it carries.
package com.google.android.gms.internal.ads;

import android.os.Parcel;

public class zzacf {

    public final String value;

    public zzacf(Parcel in) {
        this.value = in.readString();
    }
}
