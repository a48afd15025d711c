/*
 * Reads single values outside any element index: primitives, strings, enums as an int,
 * serializable values, and nested structures through beginStructure or startBlock.
 */
package app.fieldaccess;

import app.model.Annotated;

import serialization.ValueSerializer;

public interface ValueReader {

    ValueReader beginStructure(Annotated descriptor);

    byte readByte();

    boolean readBoolean();

    int readInt();

    FieldReader startBlock(Annotated descriptor);

    String readString();

    boolean supportsNulls();

    double readDouble();

    char readChar();

    <T> T decodeSerializableValue(ValueSerializer serializer);

    float readFloat();

    int decodeEnum(Annotated descriptor);

    short readShort();

    long readLong();
}
