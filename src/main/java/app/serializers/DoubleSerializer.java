/*
 * Singleton serializer for Double values that maps them to the double primitive of the encoder and
 * decoder, under a primitive descriptor named kotlin.Double.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class DoubleSerializer implements KSerializer {
    public static final DoubleSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        DoubleSerializer doubleSerializer = new DoubleSerializer();
        INSTANCE = doubleSerializer;
        descriptor = new PrimitiveSerialDescriptor("kotlin.Double", PrimitiveKind.DOUBLE.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder valueReader) {
        return Double.valueOf(valueReader.decodeDouble());
    }

    @Override
    public final void serialize(Encoder valueWriter, Object obj) {
        // Any Number is converted, so an Integer 3 is written as 3.0; a Long above 2^53 can lose
        // precision in the conversion.
        valueWriter.encodeDouble(((Number) obj).doubleValue());
    }
}
