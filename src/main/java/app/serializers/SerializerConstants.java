/*
 * Holds one zero-length serializer array, created once in the static initializer and shared
 * wherever an empty set of serializers is needed.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class SerializerConstants {
    public static final KSerializer<?>[] EMPTY_SERIALIZERS;

    static {
        KSerializer<?>[] valueSerializerArr = new KSerializer[0];
        EMPTY_SERIALIZERS = valueSerializerArr;
    }
}
