// Stand-in for the ad SDK's load error: p is the error code, r the message.
package com.google.android.gms.ads.internal.client;

public class zze {

    public final int p;
    public final String r;

    public zze(int p, String r) {
        this.p = p;
        this.r = r;
    }
}
