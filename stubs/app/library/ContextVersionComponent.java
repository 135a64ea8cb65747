// Stand-in for the component framework's factory of a library version read from the container's Context.
package app.library;

import android.content.Context;

import components.ComponentContainer;
import components.ComponentFactory;

public final class ContextVersionComponent implements ComponentFactory {

    public final String name;
    public final LibraryVersionComponents.VersionExtractor<Context> extractor;

    public ContextVersionComponent(String name, LibraryVersionComponents.VersionExtractor<Context> extractor) {
        this.name = name;
        this.extractor = extractor;
    }

    @Override
    public Object create(ComponentContainer container) {
        return new LibraryVersion(name, extractor.extract(container.get(Context.class)));
    }
}
