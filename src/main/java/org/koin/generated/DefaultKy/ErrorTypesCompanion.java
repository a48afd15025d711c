/*
 * Returns the serializer that SIDErrorTypes.Companion provides, cast to a raw KSerializer to match
 * the declared return type.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDErrorTypes;

public final class ErrorTypesCompanion {
    public final kotlinx.serialization.KSerializer<SIDErrorTypes> serializer() {
        return (kotlinx.serialization.KSerializer) SIDErrorTypes.Companion.serializer();
    }
}
