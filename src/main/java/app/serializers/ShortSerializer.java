package app.serializers;

import app.fieldaccess.ValueReader;
import app.fieldaccess.ValueWriter;
import app.model.Annotated;
import app.model.ValueKind;

import serialization.ValueSerializer;

/**
 * Stateless singleton sharing one descriptor named "kotlin.Short".
 */
public final class ShortSerializer implements ValueSerializer<Short> {
    public static final ShortSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    @Override
    public final Annotated getDescriptor() {
        return descriptor;
    }

    static {
        ShortSerializer shortSerializer = new ShortSerializer();
        INSTANCE = shortSerializer;
        descriptor = new PrimitiveDescriptor("kotlin.Short", ValueKind.ShortKind.INSTANCE);
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        return Short.valueOf(valueReader.readShort());
    }

    @Override
    public final void serialize(ValueWriter valueWriter, Object obj) {
        // Any Number is narrowed to sixteen bits, so 70000 is written as 4464 and 40000 as -25536.
        valueWriter.writeShort(((Number) obj).shortValue());
    }
}
