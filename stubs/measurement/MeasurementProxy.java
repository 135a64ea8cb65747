// Stand-in for the measurement proxy that reads settings from its service host.
package measurement;

public final class MeasurementProxy {
    public final ServiceHost service;

    public MeasurementProxy(ServiceHost service) {
        this.service = service;
    }
}
