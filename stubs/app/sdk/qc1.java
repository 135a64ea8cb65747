// Stand-in for the ad SDK's network signal source: b is the app's context.
package app.sdk;

import android.content.Context;

public final class qc1 {

    public final Context b;

    public qc1(Context b) {
        this.b = b;
    }
}
