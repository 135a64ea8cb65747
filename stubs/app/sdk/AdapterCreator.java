// Stand-in for the ad SDK's mediation adapter creator handed to the settings manager; this build has no adapters.
package app.sdk;

public final class AdapterCreator {
}
