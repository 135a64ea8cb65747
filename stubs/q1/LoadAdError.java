// Stand-in for an ad load error: a code and a message.
package q1;

public final class LoadAdError {

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
