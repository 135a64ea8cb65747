// Stand-in for the ad SDK's request report: named values plus the response info and when it came.
package app.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdReport {

    public final Map<String, String> params = new HashMap<>();
    public AdResponseInfo responseInfo;
    public long responseTimeMillis;

    public void put(String key, String value) {
        params.put(key, value);
    }

    public void addResponseInfo(AdResponseInfo info, TimeSource clock) {
        responseInfo = info;
        responseTimeMillis = clock.currentTimeMillis();
    }
}
