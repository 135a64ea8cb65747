// Stand-in for the ad SDK's HTTP stack that opens its connections through an n6 factory.
package ads.internal;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.sdk.c6;
import app.sdk.n6;

public final class HttpStack extends c6 {

    public final Context context;
    public final n6 factory;

    public HttpStack(Context context, n6 factory) {
        this.context = context;
        this.factory = factory;
    }

    @Override
    protected HttpURLConnection b(URL url) throws IOException {
        return factory.a(url);
    }
}
