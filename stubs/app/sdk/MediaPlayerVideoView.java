// Stand-in for the ad SDK's MediaPlayer-backed video view: holds its listeners and the last bitrate seen.
package app.sdk;

import java.util.HashMap;

public class MediaPlayerVideoView {

    public EventListener eventListener;
    public VideoViewListener viewListener;
    public Integer bitrate;

    public interface EventListener {
        void dispatchEvent(String name, HashMap<?, ?> params);
    }
}
