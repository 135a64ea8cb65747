// Stand-in for the ad SDK's string request: what to send, and where the body or the error goes.
package ads.internal;

import java.util.Collections;
import java.util.Map;

import app.sdk.AuthFailureError;
import app.sdk.NetworkEventProducer;

public final class StringRequest {

    /** Index into GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE, PATCH. */
    public final int method;
    public final String url;
    public final ResponseFuture listener;
    public final ErrorListener errorListener;
    public final byte[] body;
    public final Map headers;
    public final NetworkEventProducer events;

    public StringRequest(int method, String url, ResponseFuture listener, ErrorListener errorListener, byte[] body, Map headers, NetworkEventProducer events) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
        this.body = body;
        this.headers = headers;
        this.events = events;
    }

    /** The headers to send; none when null was given. */
    public Map getHeaders() throws AuthFailureError {
        return headers == null ? Collections.emptyMap() : headers;
    }
}
