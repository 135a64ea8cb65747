package com.tellerel;

import q1.FullScreenCallback;

/**
 * Full-screen callback attached to MainActivity's interstitial: once the ad is dismissed the app
 * moves on to the next screen.
 */
public final class AdScreenCallback extends FullScreenCallback {

    private final MainActivity activity;

    public AdScreenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.goToNextScreen();
    }
}
