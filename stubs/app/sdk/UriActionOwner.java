// Stand-in for the ad SDK's owner of a URI action.
package app.sdk;

public interface UriActionOwner {
}
