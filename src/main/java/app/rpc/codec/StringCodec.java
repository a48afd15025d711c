/*
 * Converts between Java strings and UTF-8 bytes in ByteBuffers, both as a MessageCodec instance
 * and through the static helpers that the instance methods call. Null maps to null in both
 * directions. encode casts its message to String, so any other type fails with ClassCastException.
 */
package app.rpc.codec;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class StringCodec implements MessageCodec {
    public static final StringCodec INSTANCE = new StringCodec();
    public static final Charset UTF8 = Charset.forName("UTF8");

    @Override
    public ByteBuffer encode(Object message) {
        return stringToBuffer((String) message);
    }

    @Override
    public Object decode(ByteBuffer message) {
        return bufferToString(message);
    }

    public static String bufferToString(ByteBuffer buffer) {
        if (buffer == null) return null;
        final int length = buffer.remaining();
        byte[] bytes;
        int offset = 0;
        // A heap buffer is decoded in place and its position does not move; with arrayOffset 2,
        // position 3 and 5 remaining, array bytes 5 to 9 are read. Other buffers are copied out,
        // which moves their position to the limit.
        if (buffer.hasArray()) {
            bytes = buffer.array();
            offset = buffer.arrayOffset() + buffer.position();
        } else {
            bytes = new byte[length];
            buffer.get(bytes);
        }
        return new String(bytes, offset, length, UTF8);
    }

    public static ByteBuffer stringToBuffer(String string) {
        if (string == null) return null;
        final byte[] bytes = string.getBytes(UTF8);
        final ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        return buffer;
    }
}
