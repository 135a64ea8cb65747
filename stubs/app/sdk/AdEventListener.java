// Stand-in for the ad SDK's listener for response info and signals of a request.
package app.sdk;

import com.google.android.gms.internal.ads.zzbzv;

public interface AdEventListener {
    void onAdEvent(AdResponseInfo responseInfo);

    void onSignalsReady(zzbzv signals);
}
