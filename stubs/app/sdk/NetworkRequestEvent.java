// Stand-in for the ad SDK's network-request event: URL, method, headers and body.
package app.sdk;

import java.util.Map;

public final class NetworkRequestEvent {

    public final String url;
    public final String method;
    public final Map headers;
    public final byte[] body;

    public NetworkRequestEvent(String url, String method, Map headers, byte[] body) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        return method + " " + url + " " + headers + (body == null ? "" : " (" + body.length + " bytes)");
    }
}
