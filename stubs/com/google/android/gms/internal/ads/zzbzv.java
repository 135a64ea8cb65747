// Stand-in for the ad SDK's signals parcel: p is the signal bundle.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public class zzbzv {

    public final Bundle p;

    public zzbzv(Bundle p) {
        this.p = p;
    }
}
