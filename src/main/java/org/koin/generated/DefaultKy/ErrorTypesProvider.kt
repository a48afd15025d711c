/*
 * Returns, on each call, a kotlinx enum serializer built from all SIDErrorTypes values; the
 * file-level suppression lets it call the internal createSimpleEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.internal.createSimpleEnumSerializer
import sid.sdk.global.models.SIDErrorTypes

object ErrorTypesProvider : () -> Any {
    override fun invoke(): Any {
        return createSimpleEnumSerializer("sid.sdk.global.models.SIDErrorTypes", SIDErrorTypes.values())
    }
}
