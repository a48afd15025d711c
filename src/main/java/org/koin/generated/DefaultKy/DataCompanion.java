/*
 * Hands out the ButtonBlockedSerializer singleton as the serializer for ButtonBlocked values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class DataCompanion {
    public final KSerializer<ButtonBlocked> serializer() {
        return ButtonBlockedSerializer.INSTANCE;
    }
}
