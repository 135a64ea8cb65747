// Stand-in for the analytics SDK's measurement: the hit being delivered, with its parts and deliverables.
package app.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Hit {

    public final Tracker tracker;
    /** Set once the measurement has been submitted. */
    public boolean measurement;
    public final ArrayList<HitDeliverable> deliverables = new ArrayList<HitDeliverable>();
    private final Map<Class<?>, HitBase<?>> parts = new HashMap<Class<?>, HitBase<?>>();

    public Hit(Tracker tracker) {
        this.tracker = tracker;
    }

    /** The hit's part of the given type, made on first use. */
    public <T extends HitBase<T>> T get(Class<T> type) {
        HitBase<?> part = parts.get(type);
        if (part == null) {
            try {
                part = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot make hit part " + type.getName(), e);
            }
            parts.put(type, part);
        }
        return type.cast(part);
    }
}
