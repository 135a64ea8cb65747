// Stand-in for the SDK's pending result factory.
package app.sdk;

public final class PendingResults {

    public static PendingResult completed(Object value) {
        PendingResult result = new PendingResult();
        result.complete(value);
        return result;
    }
}
