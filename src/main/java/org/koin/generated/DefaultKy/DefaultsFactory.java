/*
 * Returns the serializer exposed by DefaultsConfig's companion object.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class DefaultsFactory {
    public final KSerializer<DefaultsConfig> serializer() {
        return DefaultsConfig.Companion.serializer();
    }
}
