package app.rpc.codec;

import java.nio.ByteBuffer;

/**
 * Turns a message into bytes and back; StringCodec handles strings as UTF-8.
 */
public interface MessageCodec {
    ByteBuffer encode(Object message);

    Object decode(ByteBuffer message);
}
