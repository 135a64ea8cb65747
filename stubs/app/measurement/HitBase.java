// Stand-in for the analytics SDK's base of hit parts.
package app.measurement;

import java.util.Map;
import java.util.TreeMap;

public abstract class HitBase<T extends HitBase<T>> {

    public abstract void copyFrom(T other);

    /** Renders the map as "key=value" pairs in key order; a nested map is rendered one level deeper, in braces. */
    public static String format(Map map, int level) {
        StringBuilder text = new StringBuilder();
        for (Object entry : new TreeMap<Object, Object>(map).entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            if (text.length() > 0) {
                text.append(", ");
            }
            Object value = pair.getValue();
            text.append(pair.getKey()).append('=')
                    .append(value instanceof Map ? format((Map) value, level + 1) : String.valueOf(value));
        }
        return level > 0 ? "{" + text + "}" : text.toString();
    }
}
