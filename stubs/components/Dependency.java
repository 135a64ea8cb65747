// Stand-in for the component framework's dependency declaration.
package components;

public final class Dependency {

    public final Class<?> type;
    /** 1: required (the container must provide the type); other values are not checked. */
    public final int kind;
    /** How the instance is handed over; kept as given. */
    public final int injection;

    public Dependency(Class<?> type, int kind, int injection) {
        this.type = type;
        this.kind = kind;
        this.injection = injection;
    }
}
