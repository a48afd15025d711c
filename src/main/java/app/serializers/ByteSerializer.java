/*
 * Serializes Byte values as single bytes through the reader and writer, with one shared instance
 * and a byte-kind primitive descriptor.
 */
package app.serializers;

import app.fieldaccess.ValueReader;
import app.fieldaccess.ValueWriter;
import app.model.Annotated;
import app.model.ValueKind;

import serialization.ValueSerializer;

public final class ByteSerializer implements ValueSerializer<Byte> {
    public static final ByteSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    @Override
    public final Annotated getDescriptor() {
        return descriptor;
    }

    static {
        ByteSerializer byteSerializer = new ByteSerializer();
        INSTANCE = byteSerializer;
        descriptor = new PrimitiveDescriptor("kotlin.Byte", ValueKind.ByteKind.INSTANCE);
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        return Byte.valueOf(valueReader.readByte());
    }

    @Override
    public final void serialize(ValueWriter valueWriter, Object obj) {
        // Any Number is accepted and narrowed to its low eight bits, so an Integer 300 is written
        // as 44.
        valueWriter.writeByte(((Number) obj).byteValue());
    }
}
