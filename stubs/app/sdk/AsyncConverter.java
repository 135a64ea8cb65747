// Stand-in for the SDK's converter that turns an input into a pending result.
package app.sdk;

public interface AsyncConverter {
    PendingResult convert(Object input);
}
