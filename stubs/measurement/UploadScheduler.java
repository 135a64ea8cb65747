// Stand-in for the measurement engine's upload scheduler.
package measurement;

public final class UploadScheduler {
    public final MeasurementEngine engine;

    public UploadScheduler(MeasurementEngine engine) {
        this.engine = engine;
    }
}
