/*
 * Encodes and decodes remote method calls and result envelopes as direct byte buffers, with
 * CodecHelper writing and reading each value. A call is the method name followed by its arguments.
 * A result envelope starts with a flag byte: 0 is followed by one success value, and 1 by a code,
 * a message and details. The decode methods set native byte order on the incoming buffer and
 * reject wrong types or leftover bytes. An error envelope decodes by throwing RemoteException2
 * instead of returning.
 */
package app.rpc.codec;

import android.util.Log;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RemoteCallCodec implements RemoteCodec {
    public static final RemoteCallCodec INSTANCE;

    static {
        // Makes sure CodecHelper is initialized before this codec.
        CodecHelper helper = CodecHelper.INSTANCE;
        INSTANCE = new RemoteCallCodec();
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodCall methodCall) {
        // The name is written before the arguments, which is the order decodeMethodCall reads them
        // back.
        CodecHelper.ByteArrayBuffer buffer = new CodecHelper.ByteArrayBuffer();
        CodecHelper.INSTANCE.writeValue(buffer, methodCall.method);
        CodecHelper.INSTANCE.writeValue(buffer, methodCall.arguments);
        // Only the first size() bytes of the backing array are copied, into a direct buffer of
        // exactly that size.
        ByteBuffer result = ByteBuffer.allocateDirect(buffer.size());
        result.put(buffer.getBuffer(), 0, buffer.size());
        return result;
    }

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        // The byte order is set before any read, so multi-byte values are read in the platform's
        // native order.
        message.order(ByteOrder.nativeOrder());
        final Serializable method = CodecHelper.INSTANCE.readValue(message);
        final Serializable arguments = CodecHelper.INSTANCE.readValue(message);
        // A non-String name or any byte left after the two values rejects the message, so a name
        // "ping" followed by one stray byte throws.
        if (method instanceof String && !message.hasRemaining()) {
            // MethodCall takes the arguments first and the method name second.
            return new MethodCall(arguments, (String) method);
        } else {
            throw new IllegalArgumentException("Method call corrupted");
        }
    }

    @Override
    public ByteBuffer encodeResult(Object result) {
        try {
            final CodecHelper.ByteArrayBuffer buffer = new CodecHelper.ByteArrayBuffer();
            // Flag 0 marks success and sends decodeResult into its first case.
            buffer.write(0);
            CodecHelper.INSTANCE.writeValue(buffer, result);
            final ByteBuffer encoded = ByteBuffer.allocateDirect(buffer.size());
            encoded.put(buffer.getBuffer(), 0, buffer.size());
            return encoded;
        } catch (Throwable thrown) {
            // encodeResult does not declare IOException, so a checked failure from writing is
            // rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object decodeResult(ByteBuffer envelope) {
        envelope.order(ByteOrder.nativeOrder());
        // The flag is read first; a value other than 0 or 1 skips the switch and reaches the
        // IllegalArgumentException.
        final byte flag = envelope.get();
        switch (flag) {
            case 0:
                final Serializable result = CodecHelper.INSTANCE.readValue(envelope);
                if (!envelope.hasRemaining()) {
                    return result;
                }
                // A success envelope with trailing data is read as an error envelope.
            case 1:
                final Serializable code = CodecHelper.INSTANCE.readValue(envelope);
                final Serializable message = CodecHelper.INSTANCE.readValue(envelope);
                final Serializable details = CodecHelper.INSTANCE.readValue(envelope);
                // The message may be null and details may be any value, so code "E1", a null
                // message and no bytes left raise RemoteException2.
                if (code instanceof String
                        && (message == null || message instanceof String)
                        && !envelope.hasRemaining()) {
                    throw new RemoteException2((String) code, (String) message, details);
                }
        }
        throw new IllegalArgumentException("Envelope corrupted");
    }

    @Override
    public ByteBuffer encodeError(String code, String message) throws IOException {
        // After flag 1 this writes the three values decodeResult reads: code, message and null
        // details.
        final CodecHelper.ByteArrayBuffer buffer = new CodecHelper.ByteArrayBuffer();
        buffer.write(1);
        CodecHelper.INSTANCE.writeValue(buffer, code);
        CodecHelper.INSTANCE.writeValue(buffer, message);
        CodecHelper.INSTANCE.writeValue(buffer, null);
        final ByteBuffer encoded = ByteBuffer.allocateDirect(buffer.size());
        encoded.put(buffer.getBuffer(), 0, buffer.size());
        return encoded;
    }

    @Override
    public ByteBuffer encodeFailure(String code, String message, Object details) {
        try {
            final CodecHelper.ByteArrayBuffer buffer = new CodecHelper.ByteArrayBuffer();
            buffer.write(1);
            CodecHelper.INSTANCE.writeValue(buffer, code);
            CodecHelper.INSTANCE.writeValue(buffer, message);
            // A Throwable in details is written as its stack trace string, not as the object
            // itself.
            if (details instanceof Throwable) {
                CodecHelper.INSTANCE.writeValue(buffer, Log.getStackTraceString((Throwable) details));
            } else {
                CodecHelper.INSTANCE.writeValue(buffer, details);
            }
            final ByteBuffer encoded = ByteBuffer.allocateDirect(buffer.size());
            encoded.put(buffer.getBuffer(), 0, buffer.size());
            return encoded;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves as it is, and the RuntimeException
        // return type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
