// Stand-in for the ad SDK's ad-failed listener.
package app.sdk;

import com.google.android.gms.ads.internal.client.zze;

public interface AdFailureListener {
    void onAdFailed(zze error);
}
