// Stand-in for the component framework's container that factories read their dependencies from.
package components;

public interface ComponentContainer {
    <T> T get(Class<T> type);
}
