/*
 * Holds a single zero-length serializer array that callers can reuse instead of allocating their
 * own.
 */
package app.serializers;

import serialization.ValueSerializer;

public final class SerializerConstants {
    public static final ValueSerializer<?>[] EMPTY_SERIALIZERS;

    static {
        ValueSerializer<?>[] valueSerializerArr = new ValueSerializer[0];
        EMPTY_SERIALIZERS = valueSerializerArr;
    }
}
