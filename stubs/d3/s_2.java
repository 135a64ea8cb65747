// Stand-in for the analytics SDK's advertising-id provider: hands back the info it was given once started.
package d3;

import t1.a_2;
import tagmanager.x_2;

public final class s_2 extends u_2 {

    private final a_2.a_3 source;
    private a_2.a_3 info;

    public s_2(x_2 manager, a_2.a_3 source) {
        super(manager);
        this.source = source;
    }

    @Override
    public void F() {
        info = source;
    }

    /** The advertising id, or null when there is no info. */
    public String G() {
        return info == null ? null : info.a;
    }

    public a_2.a_3 H() {
        return info;
    }
}
