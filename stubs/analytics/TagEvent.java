// Stand-in for a tag manager event: name, parameters, time and whether it passes through on failure.
package analytics;

import android.os.Bundle;

public class TagEvent {

    public final String name;
    public final Bundle params;
    public final long timestamp;
    public final boolean passthrough;

    public TagEvent(String name, Bundle params, long timestamp, boolean passthrough) {
        this.name = name;
        this.params = params;
        this.timestamp = timestamp;
        this.passthrough = passthrough;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
