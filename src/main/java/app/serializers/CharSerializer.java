/*
 * Serializes Character values through readChar and writeChar, with one shared instance and a
 * char-kind primitive descriptor built at class initialization.
 */
package app.serializers;

import app.fieldaccess.ValueReader;
import app.fieldaccess.ValueWriter;
import app.model.Annotated;
import app.model.ValueKind;

import serialization.ValueSerializer;

public final class CharSerializer implements ValueSerializer<Character> {
    public static final CharSerializer INSTANCE;
    public static final PrimitiveDescriptor descriptor;

    @Override
    public final Annotated getDescriptor() {
        return descriptor;
    }

    static {
        CharSerializer charSerializer = new CharSerializer();
        INSTANCE = charSerializer;
        descriptor = new PrimitiveDescriptor("kotlin.Char", ValueKind.CharKind.INSTANCE);
    }

    @Override
    public final Object deserialize(ValueReader valueReader) {
        return Character.valueOf(valueReader.readChar());
    }

    @Override
    public final void serialize(ValueWriter valueWriter, Object obj) {
        // Only a Character is accepted here; unlike the numeric serializers there is no Number
        // conversion, so any other type fails the cast.
        valueWriter.writeChar(((Character) obj).charValue());
    }
}
