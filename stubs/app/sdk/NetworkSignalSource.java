// Stand-in for the ad SDK's network signal source: context is the app's context.
package app.sdk;

import android.content.Context;

public final class NetworkSignalSource {

    public final Context context;

    public NetworkSignalSource(Context context) {
        this.context = context;
    }
}
