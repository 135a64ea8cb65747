// Stand-in for the ad SDK's authentication-failure error of a request.
package app.sdk;

public class AuthFailureError extends Exception {

    public AuthFailureError(String message) {
        super(message);
    }
}
