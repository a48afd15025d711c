/*
 * Serializes Double values through readDouble and writeDouble, with one shared instance and a
 * double-kind primitive descriptor created at class initialization.
 */
package app.serializers;

import app.fieldaccess.ValueReader;
import app.fieldaccess.ValueWriter;
import app.model.Annotated;
import app.model.ValueKind;

import serialization.ValueSerializer;

public final class DoubleSerializer implements ValueSerializer<Double> {
    public static final DoubleSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    @Override
    public final Annotated getDescriptor() {
        return descriptor;
    }

    static {
        DoubleSerializer doubleSerializer = new DoubleSerializer();
        INSTANCE = doubleSerializer;
        descriptor = new PrimitiveDescriptor("kotlin.Double", ValueKind.DoubleKind.INSTANCE);
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        return Double.valueOf(valueReader.readDouble());
    }

    @Override
    public final void serialize(ValueWriter valueWriter, Object obj) {
        // Any Number is converted with doubleValue, so an Integer 5 is written as 5.0, and a Long
        // above 2^53 may lose precision.
        valueWriter.writeDouble(((Number) obj).doubleValue());
    }
}
