// Stand-in for the ad SDK's request object that DispatchTask keeps as its payload; nothing reads it.
package app.sdk;

public final class AdRequestInfo {
}
