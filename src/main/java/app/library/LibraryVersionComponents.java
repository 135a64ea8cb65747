/*
 * Static helpers that build container components providing LibraryVersionBase, either with a fixed
 * name and version or with a version read from a Context.
 */
package app.library;

import android.content.Context;

import components.Component;
import components.Dependency;

public final class LibraryVersionComponents {

    public static Component<?> createVersionComponent(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        // The factory ignores the container and returns the same LibraryVersion made above on
        // every call.
        builder.factory = container -> libraryVersion;
        return builder.build();
    }

    public static Component<?> createContextComponent(String libraryName, LibraryVersionComponents.VersionExtractor<Context> versionExtractor) {
        Component.Builder builder = Component.builder(LibraryVersionBase.class);
        builder.type = 1;
        builder.add(new Dependency(Context.class, 1, 0));
        builder.factory = new ContextVersionComponent(libraryName, versionExtractor);
        return builder.build();
    }

    /**
     * Turns a value of type T into a version string; createContextComponent takes one for Context.
     */
    public static interface VersionExtractor<T> {
        String extract(T t10);
    }


}
