// Stand-in for the ad SDK's service registry: B holds the shared services that callers reach.
package w1;

public final class q {

    public static final q B = new q();
}
