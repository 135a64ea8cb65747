// Stand-in for the install referrer details: the Bundle the store service answered with.
package l1;

import android.os.Bundle;

public final class ReferrerDetails {

    public final Bundle bundle;

    public ReferrerDetails(Bundle bundle) {
        this.bundle = bundle;
    }
}
