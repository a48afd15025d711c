/*
 * Serializable click target with optional browser, deeplink and native URLs, a callback, an
 * SsoConfig and an adaptive flag, each defaulting to null.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class Click(
    val browserUrl: String? = null,
    val deeplinkUrl: String? = null,
    val nativeUrl: String? = null,
    val callback: String? = null,
    val sso: SsoConfig? = null,
    val isAdaptive: Boolean? = null
)
