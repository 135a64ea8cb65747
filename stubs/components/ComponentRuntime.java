// Stand-in for the component framework's runtime: the container built from components, making each instance once through its factory.
package components;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComponentRuntime implements ComponentContainer, DependencyContainer {

    private final List<Component<?>> components;
    private final Map<Component<?>, Object> instances = new HashMap<Component<?>, Object>();

    /** Throws IllegalArgumentException when a required dependency has no component providing it. */
    public ComponentRuntime(List<Component<?>> components) {
        this.components = components;
        for (Component<?> component : components) {
            for (Dependency dependency : component.dependencies) {
                if (dependency.kind == 1 && !provides(dependency.type)) {
                    throw new IllegalArgumentException(component.provided.getName() + " needs missing " + dependency.type.getName());
                }
            }
        }
    }

    private boolean provides(Class<?> type) {
        for (Component<?> component : components) {
            if (component.provided == type) {
                return true;
            }
        }
        return false;
    }

    private synchronized Object instance(Component<?> component) {
        Object instance = instances.get(component);
        if (instance == null) {
            instance = component.factory.create(this);
            instances.put(component, instance);
        }
        return instance;
    }

    /** The instance of the single (type 0) component for the type, or null when there is none. */
    @Override
    public <T> T get(Class<T> type) {
        for (Component<?> component : components) {
            if (component.provided == type && component.type == 0) {
                return type.cast(instance(component));
            }
        }
        return null;
    }

    /** The instances of every set (type 1) component for the type. */
    @Override
    public <T> Set<T> setOf(Class<T> type) {
        Set<T> set = new LinkedHashSet<T>();
        for (Component<?> component : components) {
            if (component.provided == type && component.type == 1) {
                set.add(type.cast(instance(component)));
            }
        }
        return set;
    }
}
