// Stand-in for the measurement service implementation that runs calls on its engine.
package measurement;

public final class ServiceImpl {
    public final MeasurementEngine engine;

    public ServiceImpl(MeasurementEngine engine) {
        this.engine = engine;
    }
}
