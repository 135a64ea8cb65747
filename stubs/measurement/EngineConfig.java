// Stand-in for the measurement engine's settings: values per app and setting key.
package measurement;

import java.util.HashMap;
import java.util.Map;

import checks.Checks;

public final class EngineConfig {
    public final Map<String, String> values = new HashMap<>();
    public ServiceHost host;

    // Values are keyed "appId:key"; an unknown one answers null.
    public String lookup(String appId, String key) {
        return values.get(Checks.verify(appId) + ":" + key);
    }
}
