/*
 * Each call builds a new kotlinx enum serializer for StandName, through the library-internal
 * factory that the Suppress makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.internal.createSimpleEnumSerializer
import sid.sdk.global.models.StandName

val StandNameProvider: () -> Any = { createSimpleEnumSerializer("sid.sdk.global.models.StandName", StandName.values()) }
