/*
 * Returns the shared SessionConfigSerializer instance as the serializer for SessionConfig.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class SessionConfigSerializers {
    public final KSerializer<SessionConfig> serializer() {
        return SessionConfigSerializer.INSTANCE;
    }
}
