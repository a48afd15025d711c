/*
 * Singleton serializer for Boolean values that hands each value straight to the encoder's and
 * decoder's boolean primitives, under a primitive descriptor named kotlin.Boolean.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class BooleanSerializer implements KSerializer {
    public static final BooleanSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        BooleanSerializer booleanSerializer = new BooleanSerializer();
        INSTANCE = booleanSerializer;
        // The descriptor is built once, so every use of INSTANCE reports the same BOOLEAN-kind
        // descriptor.
        descriptor = new PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder valueReader) {
        return Boolean.valueOf(valueReader.decodeBoolean());
    }

    @Override
    public final void serialize(Encoder valueWriter, Object obj) {
        // A non-Boolean argument throws ClassCastException, and null throws NullPointerException
        // on unboxing.
        valueWriter.encodeBoolean(((Boolean) obj).booleanValue());
    }
}
