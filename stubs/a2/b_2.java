// Stand-in for the interstitial ad's load callback.
package a2;

import q1.j_2;

public abstract class b_2 {

    /** The load failed. */
    public abstract void i(j_2 error);

    /** The ad (an a_2) was loaded. */
    public abstract void k(Object ad);
}
