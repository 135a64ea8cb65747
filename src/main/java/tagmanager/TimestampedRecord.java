/*
 * Holds one record. Its timestamp and duration are fixed at construction, while action, category,
 * label and params are public mutable fields that can be set at any time.
 */
package tagmanager;

import java.util.Map;

public final class TimestampedRecord {
    public String action;
    public String category;
    public final long durationMillis;
    public String label;
    public Map<String, String> params;
    public final long timestampMillis;

    public TimestampedRecord(long timestampMillis, long durationMillis) {
        this.timestampMillis = timestampMillis;
        this.durationMillis = durationMillis;
    }
}
