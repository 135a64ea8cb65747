// Stand-in for the ad SDK's authentication-failure error of a request.
package app.sdk;

public class z4 extends Exception {

    public z4(String message) {
        super(message);
    }
}
