// Stand-in for the ad SDK's client registry: d.c reads a flag's current value.
package x1;

import app.sdk.mo;

public final class m_2 {

    public static final m_2 d = new m_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(mo.Flag flag) {
            return flag.value;
        }
    }
}
