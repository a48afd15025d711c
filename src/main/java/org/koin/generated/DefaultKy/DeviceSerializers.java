/*
 * Returns the shared ItemPropertySerializer instance as the serializer for ItemProperty.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class DeviceSerializers {
    public final KSerializer<ItemProperty> serializer() {
        return ItemPropertySerializer.INSTANCE;
    }
}
