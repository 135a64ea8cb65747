// Stand-in for the analytics SDK's hit part with the ids: client id b, advertising id d, ad-tracking flag e.
package d3;

import app.measurement.HitBase;

public final class o_2 extends HitBase<o_2> {

    public String b;
    public String d;
    public boolean e;

    @Override
    public void copyFrom(o_2 other) {
        b = other.b;
        d = other.d;
        e = other.e;
    }
}
