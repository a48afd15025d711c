/*
 * Gives the shared TogglesSerializer.INSTANCE as the KSerializer for Toggles.
 */
package org.koin.generated.DefaultKy;

public final class TogglesSerializerCompanion {
    public final kotlinx.serialization.KSerializer<Toggles> serializer() {
        return TogglesSerializer.INSTANCE;
    }
}
