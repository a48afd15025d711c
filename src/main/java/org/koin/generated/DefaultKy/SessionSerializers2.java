/*
 * Returns the ColorValueSerializer singleton as the serializer for ColorValue.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class SessionSerializers2 {
    public final KSerializer<ColorValue> serializer() {
        return ColorValueSerializer.INSTANCE;
    }
}
