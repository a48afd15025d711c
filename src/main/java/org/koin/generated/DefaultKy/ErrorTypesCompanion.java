package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDErrorTypes;

/**
 * Companion for SIDErrorTypes. The serializer comes from the cached delegate rather than an
 * INSTANCE field.
 */
public final class ErrorTypesCompanion {
    public final kotlinx.serialization.KSerializer<SIDErrorTypes> serializer() {
        return SIDErrorTypes.Companion.serializer();
    }
}
