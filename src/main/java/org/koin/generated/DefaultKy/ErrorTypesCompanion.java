package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDErrorTypes;

/**
 * Companion for SIDErrorTypes. The serializer comes from the cached delegate rather than an
 * INSTANCE field, and the raw cast is not checked against the generic type at runtime.
 */
public final class ErrorTypesCompanion {
    public final ye.a_2<SIDErrorTypes> serializer() {
        return (ye.a_2) SIDErrorTypes.$cachedSerializer$delegate.getValue();
    }
}
