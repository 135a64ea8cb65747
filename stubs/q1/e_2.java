// Stand-in for the ad request and its builder.
package q1;

public final class e_2 {

    public final a_2 builder;

    public e_2(a_2 builder) {
        this.builder = builder;
    }

    public static final class a_2 {
    }
}
