package app.sdk;

import java.io.InputStream;

public final class InputStreamConverter implements AsyncConverter {
    public static final InputStreamConverter INSTANCE = new InputStreamConverter();
    @Override
    public final PendingResult convert(Object object) {
        // The stream is not read; the result completes with no value.
        InputStream inputStream = (InputStream)object;
        return PendingResults.completed(null);
    }
}
