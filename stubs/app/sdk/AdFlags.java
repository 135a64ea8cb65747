// Stand-in for the ad SDK's named flags read through ClientConfig.
package app.sdk;

public final class AdFlags {

    public static final mo.Flag MEDIA_METADATA_EVENTS = new mo.Flag(Boolean.TRUE);
}
