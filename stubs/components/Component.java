// Stand-in for the component framework's component: the type it provides, its dependencies, kind and factory.
package components;

import java.util.ArrayList;
import java.util.List;

public final class Component<T> {

    public final Class<T> provided;
    public final List<Dependency> dependencies;
    /** 0: one instance, answered by get; 1: a member of the set answered by setOf. */
    public final int type;
    public final ComponentFactory factory;

    Component(Class<T> provided, List<Dependency> dependencies, int type, ComponentFactory factory) {
        this.provided = provided;
        this.dependencies = dependencies;
        this.type = type;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> provided) {
        return new Builder<T>(provided);
    }

    public static final class Builder<T> {
        public final Class<T> provided;
        public final List<Dependency> dependencies = new ArrayList<Dependency>();
        public int type;
        public ComponentFactory factory;

        Builder(Class<T> provided) {
            this.provided = provided;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            return new Component<T>(provided, new ArrayList<Dependency>(dependencies), type, factory);
        }
    }
}
