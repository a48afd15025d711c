package app.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlinx.serialization.internal.IntSerializer;

/**
 * Singleton serializer for unsigned ints that writes and reads each value as an inline value
 * around one signed int. Its descriptor is named kotlin.UInt and reuses the library's
 * IntSerializer for the inner primitive.
 */
public final class UIntSerializer implements KSerializer {
    public static final SerialDescriptor descriptor;
    public static final UIntSerializer INSTANCE;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        UIntSerializer uIntSerializer = new UIntSerializer();
        INSTANCE = uIntSerializer;
        // The inline primitive descriptor lets formats that unwrap inline types see a plain int.
        descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UInt", IntSerializer.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder valueReader) {
        SerialDescriptor inlineDescriptor = descriptor;
        // Opens an inline decoder for this descriptor, reads one signed int, and passes it to
        // boxUInt to build the returned object.
        return UnsignedCalls.boxUInt(valueReader.decodeInline(inlineDescriptor).decodeInt());
    }

    @Override
    public final void serialize(Encoder valueWriter, Object obj) {
        // The value is reduced to an int before the inline encoder is opened, so exactly one int
        // is written inside the inline wrapper.
        int value = UnsignedCalls.uIntBits(obj);
        SerialDescriptor inlineDescriptor = descriptor;
        valueWriter.encodeInline(inlineDescriptor).encodeInt(value);
    }
}
