// Stand-in for the app set ID library's result: the ID and its scope.
package appsetid;

public final class AppSetIdValue {
    public final String id;
    public final int scope;

    public AppSetIdValue(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
