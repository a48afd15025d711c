/*
 * Returns the kotlinx serializer for AppTokenAuthEntity from its companion.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ChannelSerializers {
    public final KSerializer<AppTokenAuthEntity> serializer() {
        return AppTokenAuthEntity.Companion.serializer();
    }
}
