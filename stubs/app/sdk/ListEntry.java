// Stand-in for an entry of the SDK's list record.
package app.sdk;

public final class ListEntry {
}
