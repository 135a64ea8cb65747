// Stand-in for the install referrer details: the Bundle the store service answered with.
package l1;

import android.os.Bundle;

public final class c_2 {

    public final Bundle p;

    public c_2(Bundle p) {
        this.p = p;
    }
}
