/*
 * Singleton serializer for Character values that maps them to the char primitive of the encoder
 * and decoder, under a primitive descriptor named kotlin.Char.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class CharSerializer implements KSerializer {
    public static final CharSerializer INSTANCE;
    public static final PrimitiveSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        CharSerializer charSerializer = new CharSerializer();
        INSTANCE = charSerializer;
        descriptor = new PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);
    }

    @Override
    public final Object deserialize(Decoder valueReader) {
        // The decoded primitive is boxed, so callers receive a Character object.
        return Character.valueOf(valueReader.decodeChar());
    }

    @Override
    public final void serialize(Encoder valueWriter, Object obj) {
        // Only a Character is accepted; an Integer code point, for example, throws
        // ClassCastException instead of being converted.
        valueWriter.encodeChar(((Character) obj).charValue());
    }
}
