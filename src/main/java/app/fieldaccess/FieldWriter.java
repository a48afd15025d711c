/*
 * Encoder-side contract for writing the elements of a structure described by an Annotated
 * descriptor, each write taking that descriptor, the element index and the value. Serializable and
 * nullable serializable elements are written through a ValueSerializer, and nested elements go
 * through the ValueWriter that beginElement returns. shouldEncodeDefault returns one boolean for a
 * whole descriptor.
 */
package app.fieldaccess;

import app.model.Annotated;

import serialization.ValueSerializer;

public interface FieldWriter {

    void writeFloat(Annotated descriptor, int index, float value);

    void writeShort(Annotated descriptor, int index, short value);

    void writeInt(Annotated descriptor, int index, int value);

    ValueWriter beginElement(Annotated descriptor, int index);

    void writeLong(Annotated descriptor, int index, long value);

    void writeChar(Annotated descriptor, int index, char value);

    void writeByte(Annotated descriptor, int index, byte value);

    boolean shouldEncodeDefault(Annotated descriptor);

    void writeString(Annotated descriptor, int index, String value);

    /**
     * Takes only the descriptor, not an element index, so it applies to the structure as a whole.
     */
    void startWrite(Annotated descriptor);

    <T> void writeSerializableElement(Annotated descriptor, int index, ValueSerializer serializer, T value);

    void writeDouble(Annotated descriptor, int index, double value);

    <T> void writeNullableSerializableElement(Annotated descriptor, int index, ValueSerializer serializer, T value);

    void writeBoolean(Annotated descriptor, int index, boolean value);
}
