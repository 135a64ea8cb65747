// Stand-in for the ad SDK's service singleton and its registry of known requests.
package runtime;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Services {
    public static final Services instance = new Services();

    public final Registry registry = new Registry();

    public static final class Registry {
        private final Set<List<Object>> keys = new HashSet<>();

        public synchronized boolean contains(String source, int id, Object data) {
            return keys.contains(Arrays.asList(source, id, data));
        }

        public synchronized void register(String source, int id, Object data) {
            keys.add(Arrays.asList(source, id, data));
        }
    }
}
