// Stand-in for the component framework's container view that answers every instance of a type.
package components;

import java.util.Set;

public interface DependencyContainer {
    <T> Set<T> setOf(Class<T> type);
}
