/*
 * Singleton serializer for unsigned bytes that writes and reads each value as an inline value
 * around one signed byte. Its descriptor is named kotlin.UByte and reuses ByteSerializer for the
 * inner primitive.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;

public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE;
    public static final SerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        UByteSerializer uByteSerializer = new UByteSerializer();
        INSTANCE = uByteSerializer;
        // The inline primitive descriptor lets formats that unwrap inline types see a plain byte.
        descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UByte", ByteSerializer.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder valueReader) {
        SerialDescriptor inlineDescriptor = descriptor;
        // Opens an inline decoder for this descriptor, reads one signed byte, and passes it to
        // boxUByte to build the returned object.
        return UnsignedCalls.boxUByte(valueReader.decodeInline(inlineDescriptor).decodeByte());
    }

    @Override
    public final void serialize(Encoder valueWriter, Object obj) {
        // The value is reduced to a byte before the inline encoder is opened, so exactly one byte
        // is written inside the inline wrapper.
        byte value = UnsignedCalls.uByteBits(obj);
        SerialDescriptor inlineDescriptor = descriptor;
        valueWriter.encodeInline(inlineDescriptor).encodeByte(value);
    }
}
