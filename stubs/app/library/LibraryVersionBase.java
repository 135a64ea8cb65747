// Stand-in for the component framework's library version: a library's name and version.
package app.library;

public abstract class LibraryVersionBase {

    public abstract String getLibraryName();

    public abstract String getVersion();
}
