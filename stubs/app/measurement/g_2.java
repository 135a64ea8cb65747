// Stand-in for the analytics SDK's tracker: its service hub d and the flag e asking for the advertising id.
package app.measurement;

import tagmanager.x_2;

public final class g_2 {

    public final x_2 d;
    /** Whether hits from this tracker carry the advertising id and ad-tracking flag. */
    public boolean e;

    public g_2(x_2 d) {
        this.d = d;
    }
}
