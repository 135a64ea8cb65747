package com.tellerel;

import q1.FullScreenContentCallback;

/**
 * Full-screen callback attached to MainActivity's interstitial: once the ad is dismissed the app
 * moves on to the next screen.
 */
public final class AdScreenCallback extends FullScreenContentCallback {

    private final MainActivity activity;

    public AdScreenCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Only dismissal is handled, so a failed show does not move on through this callback.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        activity.goToNextScreen();
    }
}
