// Stand-in for the ad SDK's full-screen content callback.
package q1;

/**
 * Subclasses must override onAdDismissedFullScreenContent because it is abstract in this stub,
 * whereas in the Mobile Ads SDK that method has an empty body.
 */
public abstract class FullScreenContentCallback {

    /** The full-screen ad was dismissed. */
    public abstract void onAdDismissedFullScreenContent();
}
