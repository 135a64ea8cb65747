// Stand-in for the SDK's stream helpers.
package ioutil;

import java.io.Closeable;
import java.io.IOException;

public final class StreamUtils {

    public static void closeQuietly(Closeable closeable) {
        // A null closeable throws NullPointerException here; the SDK helper skips null.
        try {
            closeable.close();
        } catch (IOException ignored) {
            // Nothing to do: the stream is being dropped anyway.
        }
    }
}
