// Stand-in for the advertising-id client; a_3 is its info: id a and limit-ad-tracking flag b.
package t1;

public final class a_2 {

    public static final class a_3 {
        public final String a;
        public final boolean b;

        public a_3(String a, boolean b) {
            this.a = a;
            this.b = b;
        }
    }
}
