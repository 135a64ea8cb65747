// Stand-in for the SDK's extension registry passed along when parsing.
package app.sdk;

public final class ExtensionSet {
}
