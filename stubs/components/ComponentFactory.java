// Stand-in for the component framework's factory: makes a component's instance from the container.
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
