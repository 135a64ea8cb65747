// Stand-in for the ad SDK's network signals.
package app.sdk;

public final class NetworkSignals {

    public final String operator;
    /** ConnectivityManager type, -1 without an active network, -2 without ACCESS_NETWORK_STATE. */
    public final int networkType;
    public final boolean roaming;
    public final int phoneType;
    public final boolean metered;
    /** Ordinal of NetworkInfo.DetailedState, or -1. */
    public final int detailedState;

    public NetworkSignals(String operator, int networkType, boolean roaming, int phoneType, boolean metered, int detailedState) {
        this.operator = operator;
        this.networkType = networkType;
        this.roaming = roaming;
        this.phoneType = phoneType;
        this.metered = metered;
        this.detailedState = detailedState;
    }
}
