// Stand-in for the ad SDK's default video view listener: counts the prepared calls it gets.
package app.sdk;

public class DefaultVideoViewListener implements VideoViewListener {

    public int preparedCount;

    public void onVideoPrepared() {
        preparedCount++;
    }
}
