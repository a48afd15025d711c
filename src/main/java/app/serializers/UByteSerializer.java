/*
 * Serializes unsigned byte values as an inline wrapper over a plain byte, reusing the byte
 * serializer for the underlying descriptor.
 */
package app.serializers;

import app.fieldaccess.ValueReader;
import app.fieldaccess.ValueWriter;
import app.model.Annotated;

import core.UByteValue;

import serialization.ValueSerializer;

public final class UByteSerializer implements ValueSerializer<UByteValue> {
    public static final UByteSerializer INSTANCE;
    public static final InlineDescriptor descriptor;

    @Override
    public final Annotated getDescriptor() {
        return descriptor;
    }

    static {
        UByteSerializer uByteSerializer = new UByteSerializer();
        INSTANCE = uByteSerializer;
        descriptor = InlineDescriptors.inlineDescriptor("kotlin.UByte", ByteSerializer.INSTANCE);
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        InlineDescriptor inlineDescriptor = descriptor;
        // decodeInline hands back a reader for the wrapped value, whose byte is then boxed into a
        // UByteValue.
        return new UByteValue(valueReader.decodeInline(inlineDescriptor).readByte());
    }

    @Override
    public final void serialize(ValueWriter valueWriter, Object obj) {
        byte value = ((UByteValue) obj).value;
        InlineDescriptor inlineDescriptor = descriptor;
        // The raw byte is unwrapped first, then written through the writer that encodeInline
        // returns.
        valueWriter.encodeInline(inlineDescriptor).writeByte(value);
    }
}
