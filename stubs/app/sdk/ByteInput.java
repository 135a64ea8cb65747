// Stand-in for the SDK's byte input: reads big-endian ints from the bytes it is given.
package app.sdk;

import java.nio.ByteBuffer;

public final class ByteInput {

    private final ByteBuffer buffer;

    public ByteInput(byte[] bytes) {
        this.buffer = ByteBuffer.wrap(bytes);
    }

    public boolean isAtEnd() {
        return !buffer.hasRemaining();
    }

    public int readInt() {
        return buffer.getInt();
    }
}
