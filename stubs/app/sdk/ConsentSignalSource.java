// Stand-in for the ad SDK's consent signal source: context is the app's context.
package app.sdk;

import android.content.Context;

public final class ConsentSignalSource {

    public final Context context;

    public ConsentSignalSource(Context context) {
        this.context = context;
    }
}
