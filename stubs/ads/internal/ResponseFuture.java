// Stand-in for the ad SDK's request future: completes with the response body or the request's error.
package ads.internal;

import java.util.concurrent.CompletableFuture;

import app.sdk.ListenableFuture;

public final class ResponseFuture extends CompletableFuture<String> implements ListenableFuture<String> {
}
