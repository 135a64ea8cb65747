// Stand-in for the ad SDK's full-screen content callback.
package q1;

public abstract class FullScreenCallback {

    /** The full-screen ad was dismissed. */
    public abstract void a();
}
