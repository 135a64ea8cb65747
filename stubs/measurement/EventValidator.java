// Stand-in for the measurement engine's event validator component.
package measurement;

public final class EventValidator {
    public final MeasurementEngine engine;

    public EventValidator(MeasurementEngine engine) {
        this.engine = engine;
    }

    public void initialize() {
        engine.componentsInitialized++;
    }
}
