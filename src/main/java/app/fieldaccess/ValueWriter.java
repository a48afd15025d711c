/*
 * Encoder for single values, with one method per primitive type plus string, null and enum index,
 * and encodeSerializableValue for values written through a ValueSerializer. beginStructure returns
 * another ValueWriter, while startBlock returns a FieldWriter for writing a descriptor element by
 * element.
 */
package app.fieldaccess;

import kotlinx.serialization.modules.SerializersModule;

import app.model.Annotated;

import serialization.ValueSerializer;

public interface ValueWriter {

    void encodeDouble(double value);

    void encodeByte(byte value);

    void encodeLong(long value);

    ValueWriter beginStructure(Annotated descriptor);

    void encodeNull();

    void encodeShort(short value);

    FieldWriter startBlock(Annotated descriptor);

    void encodeString(String value);

    /**
     * The enum is written as its index in the given descriptor.
     */
    void encodeEnum(Annotated descriptor, int index);

    SerializersModule getCoder();

    void encodeBoolean(boolean value);

    <T> void encodeSerializableValue(ValueSerializer serializer, T value);

    void encodeFloat(float value);

    void encodeChar(char value);

    void encodeInt(int value);
}
