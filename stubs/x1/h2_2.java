// Stand-in for the Mobile Ads task that initializes on the second background executor.
package x1;

import android.content.Context;

public final class h2_2 extends g2_2 {

    public h2_2(j2_2 manager, Context context) {
        super(manager, context);
    }
}
