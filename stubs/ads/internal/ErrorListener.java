// Stand-in for the ad SDK's request error listener: logs the failed URL and fails the future.
package ads.internal;

import app.sdk.SdkLogger;

public final class ErrorListener {

    public final String url;
    public final ResponseFuture future;

    public ErrorListener(String url, ResponseFuture future) {
        this.url = url;
        this.future = future;
    }

    public void onErrorResponse(Exception error) {
        SdkLogger.warn("Failed to load URL: " + url + "\n" + error);
        future.completeExceptionally(error);
    }
}
