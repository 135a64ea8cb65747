// Stand-in for the interstitial ad's load callback.
package a2;

import q1.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    /** The load failed. */
    public abstract void onAdFailedToLoad(LoadAdError error);

    /** The ad (an InterstitialAd) was loaded. */
    public abstract void onAdLoaded(Object ad);
}
