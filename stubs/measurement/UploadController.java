// Stand-in for the measurement engine's upload controller.
package measurement;

public final class UploadController {
    public final MeasurementEngine engine;

    public UploadController(MeasurementEngine engine) {
        this.engine = engine;
    }
}
