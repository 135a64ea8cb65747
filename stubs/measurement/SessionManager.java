// Stand-in for the measurement engine's session manager component.
package measurement;

public final class SessionManager {
    public final MeasurementEngine engine;

    public SessionManager(MeasurementEngine engine) {
        this.engine = engine;
    }

    public void initialize() {
        engine.componentsInitialized++;
    }
}
