// Stand-in for the ad SDK's consent signal source: a is the app's context.
package app.sdk;

import android.content.Context;

public final class z91 {

    public final Context a;

    public z91(Context a) {
        this.a = a;
    }
}
