/*
 * Serializable color with optional hex and transparency, each defaulting to null.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class ELKColorResponse(
    val hex: String? = null,
    val transparent: Float? = null
) {
    companion object
}
