// Stand-in for the ad SDK's signal source holding a value b.
package app.sdk;

public final class fb1 {

    public final String b;

    public fb1(String b) {
        this.b = b;
    }
}
