// Stand-in for the ad SDK's response info of a loaded ad.
package app.sdk;

public class AdResponseInfo {
}
