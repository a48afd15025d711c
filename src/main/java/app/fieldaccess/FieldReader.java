/*
 * Decoder-side contract for reading the elements of a structure described by an Annotated
 * descriptor. Each typed read takes that descriptor plus the element index, and the serializable
 * reads also take a ValueSerializer and the element's previous value, returning the decoded value.
 * Nested elements are read through the ValueReader that beginElement returns, and getCoder exposes
 * the serializers module in use.
 */
package app.fieldaccess;

import kotlinx.serialization.modules.SerializersModule;

import app.model.Annotated;

import serialization.ValueSerializer;

public interface FieldReader {

    SerializersModule getCoder();

    void startRead(Annotated descriptor);

    float readFloat(Annotated descriptor, int index);

    /**
     * Returns an int count for a whole descriptor rather than for one element.
     */
    int readSize(Annotated descriptor);

    <T> T decodeNullableSerializableElement(Annotated descriptor, int index, ValueSerializer serializer, T previousValue);

    short readShort(Annotated descriptor, int index);

    int readInt(Annotated descriptor, int index);

    ValueReader beginElement(Annotated descriptor, int index);

    double readDouble(Annotated descriptor, int index);

    String readString(Annotated descriptor, int index);

    boolean readBoolean(Annotated descriptor, int index);

    long readLong(Annotated descriptor, int index);

    <T> T decodeSerializableElement(Annotated descriptor, int index, ValueSerializer serializer, T previousValue);

    char readChar(Annotated descriptor, int index);

    byte readByte(Annotated descriptor, int index);
}
