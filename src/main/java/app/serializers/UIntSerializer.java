/*
 * Serializes unsigned int values as an inline wrapper around a plain int, with the int serializer
 * supplying the underlying descriptor.
 */
package app.serializers;

import app.fieldaccess.ValueReader;
import app.fieldaccess.ValueWriter;
import app.model.Annotated;

import core.UIntValue;

import serialization.ValueSerializer;

public final class UIntSerializer implements ValueSerializer<UIntValue> {
    public static final InlineDescriptor descriptor;
    public static final UIntSerializer INSTANCE;

    @Override
    public final Annotated getDescriptor() {
        return descriptor;
    }

    static {
        // INSTANCE is assigned before descriptor, regardless of the order in which the fields are
        // declared.
        UIntSerializer uIntSerializer = new UIntSerializer();
        INSTANCE = uIntSerializer;
        descriptor = InlineDescriptors.inlineDescriptor("kotlin.UInt", IntSerializer.INSTANCE);
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        InlineDescriptor inlineDescriptor = descriptor;
        // Reads the raw int through the inline reader and wraps it, keeping all 32 bits unchanged.
        return new UIntValue(valueReader.decodeInline(inlineDescriptor).readInt());
    }

    @Override
    public final void serialize(ValueWriter valueWriter, Object obj) {
        int value = ((UIntValue) obj).value;
        InlineDescriptor inlineDescriptor = descriptor;
        valueWriter.encodeInline(inlineDescriptor).writeInt(value);
    }
}
