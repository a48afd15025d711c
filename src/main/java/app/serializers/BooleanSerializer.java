/*
 * Serializes Boolean values through the reader and writer primitives, exposing one shared instance
 * and a primitive descriptor of boolean kind.
 */
package app.serializers;

import app.fieldaccess.ValueReader;
import app.fieldaccess.ValueWriter;
import app.model.Annotated;
import app.model.ValueKind;

import serialization.ValueSerializer;

public final class BooleanSerializer implements ValueSerializer<Boolean> {
    public static final BooleanSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    @Override
    public final Annotated getDescriptor() {
        return descriptor;
    }

    static {
        // The instance and the descriptor are built once, when the class initializes.
        BooleanSerializer booleanSerializer = new BooleanSerializer();
        INSTANCE = booleanSerializer;
        descriptor = new PrimitiveDescriptor("kotlin.Boolean", ValueKind.BooleanKind.INSTANCE);
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        return Boolean.valueOf(valueReader.readBoolean());
    }

    @Override
    public final void serialize(ValueWriter valueWriter, Object obj) {
        // The cast throws ClassCastException for a non-Boolean, and unboxing throws
        // NullPointerException for null.
        valueWriter.writeBoolean(((Boolean) obj).booleanValue());
    }
}
