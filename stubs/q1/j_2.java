// Stand-in for an ad load error: a code and a message.
package q1;

public final class j_2 {

    public final int a;
    public final String b;

    public j_2(int code, String message) {
        a = code;
        b = message;
    }
}
