// Stand-in for the measurement engine's network client component.
package measurement;

public final class NetworkClient {
    public final MeasurementEngine engine;

    public NetworkClient(MeasurementEngine engine) {
        this.engine = engine;
    }

    public void initialize() {
        engine.componentsInitialized++;
    }
}
