/*
 * Reads the elements of one structure by descriptor and element index, with typed readers for each
 * primitive, strings and nested serializable values; beginElement hands back a ValueReader for a
 * single element.
 */
package app.fieldaccess;

import app.core.AbstractDecoder;

import app.model.Annotated;

import app.serializers.SerialDescriptor;

import serialization.ValueSerializer;

public interface FieldReader {

    AbstractDecoder getCoder();

    /**
     * Takes an Annotated descriptor, as do the string, boolean, long and serializable reads; the
     * float, short, int, double, char, byte and beginElement reads take a SerialDescriptor
     * instead.
     */
    void startRead(Annotated descriptor);

    float readFloat(SerialDescriptor descriptor, int index);

    int readSize(Annotated descriptor);

    <T> T decodeNullableSerializableElement(Annotated descriptor, int index, ValueSerializer serializer, T previousValue);

    short readShort(SerialDescriptor descriptor, int index);

    int readInt(SerialDescriptor descriptor, int index);

    ValueReader beginElement(SerialDescriptor descriptor, int index);

    double readDouble(SerialDescriptor descriptor, int index);

    String readString(Annotated descriptor, int index);

    boolean readBoolean(Annotated descriptor, int index);

    long readLong(Annotated descriptor, int index);

    <T> T decodeSerializableElement(Annotated descriptor, int index, ValueSerializer serializer, T previousValue);

    char readChar(SerialDescriptor descriptor, int index);

    byte readByte(SerialDescriptor descriptor, int index);
}
