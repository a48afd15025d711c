/*
 * Hands out SsoConfig's companion serializer, so callers need not reach through the companion.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class SsoConfigSerializers {
    public final KSerializer<SsoConfig> serializer() {
        return SsoConfig.Companion.serializer();
    }
}
