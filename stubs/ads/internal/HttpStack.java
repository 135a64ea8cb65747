// Stand-in for the ad SDK's HTTP stack that opens its connections through a ConnectionFactory.
package ads.internal;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.sdk.ConnectionFactory;
import app.sdk.DefaultHttpStack;

public final class HttpStack extends DefaultHttpStack {

    public final Context context;
    public final ConnectionFactory factory;

    public HttpStack(Context context, ConnectionFactory factory) {
        this.context = context;
        this.factory = factory;
    }

    @Override
    protected HttpURLConnection openConnection(URL url) throws IOException {
        return factory.openConnection(url);
    }
}
