// Stand-in for the ad SDK's debug gesture modes.
package app.sdk;

public enum GestureMode {
    NONE, SHAKE, FLICK
}
