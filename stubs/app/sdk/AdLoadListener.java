// Stand-in for the ad SDK's ad-loaded listener.
package app.sdk;

public interface AdLoadListener {
    void onAdLoaded();
}
