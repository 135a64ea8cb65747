// Stand-in for the ad SDK's named flags read through ClientConfig.
package app.sdk;

public final class AdFlags {

    public static final FlagRegistry.Flag MEDIA_METADATA_EVENTS = new FlagRegistry.Flag(Boolean.TRUE);
}
