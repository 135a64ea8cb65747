// Stand-in for the ad SDK's action-parameters marker type.
package app.sdk;

public interface ActionParams {
}
