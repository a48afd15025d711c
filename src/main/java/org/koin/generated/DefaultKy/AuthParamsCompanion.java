/*
 * Supplies the StoredSidConfig serializer by delegating to that type's own companion.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class AuthParamsCompanion {
    public final KSerializer<StoredSidConfig> serializer() {
        return StoredSidConfig.Companion.serializer();
    }
}
