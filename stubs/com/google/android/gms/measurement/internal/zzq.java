// Stand-in for the measurement SDK's app metadata parcel.
package com.google.android.gms.measurement.internal;

public final class zzq {
    // The app's package name.
    public String p;
}
