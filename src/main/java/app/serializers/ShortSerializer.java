/*
 * Singleton serializer for Short values that maps them to the short primitive of the encoder and
 * decoder, under a primitive descriptor named kotlin.Short.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class ShortSerializer implements KSerializer {
    public static final ShortSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        ShortSerializer shortSerializer = new ShortSerializer();
        INSTANCE = shortSerializer;
        descriptor = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder valueReader) {
        // The decoded primitive is boxed, so callers receive a Short object.
        return Short.valueOf(valueReader.decodeShort());
    }

    @Override
    public final void serialize(Encoder valueWriter, Object obj) {
        // Any Number is narrowed to 16 bits, so an Integer 40000 is written as -25536 (40000 minus
        // 65536).
        valueWriter.encodeShort(((Number) obj).shortValue());
    }
}
