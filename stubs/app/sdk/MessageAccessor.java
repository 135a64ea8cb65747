// Stand-in for the SDK's marker of records and their builders.
package app.sdk;

public interface MessageAccessor {
}
