// Stand-in for the analytics SDK's helper that MeasurementManager makes at construction; nothing reads it.
package app.measurement;

public final class MeasurementHelper {
}
