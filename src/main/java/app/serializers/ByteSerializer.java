/*
 * Singleton serializer for Byte values that maps them to the byte primitive of the encoder and
 * decoder, under a primitive descriptor named kotlin.Byte.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ByteSerializer byteSerializer = new ByteSerializer();
        INSTANCE = byteSerializer;
        // Created in the same static block as INSTANCE, so the descriptor exists before any call
        // uses the singleton.
        descriptor = new PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder valueReader) {
        return Byte.valueOf(valueReader.decodeByte());
    }

    @Override
    public final void serialize(Encoder valueWriter, Object obj) {
        // Accepts any Number and narrows it to a byte, so an Integer 300 is written as 44 (300
        // minus 256).
        valueWriter.encodeByte(((Number) obj).byteValue());
    }
}
