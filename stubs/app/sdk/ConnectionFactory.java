// Stand-in for the ad SDK's connection factory: opens an HttpURLConnection for a URL.
package app.sdk;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class ConnectionFactory {

    public HttpURLConnection openConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
