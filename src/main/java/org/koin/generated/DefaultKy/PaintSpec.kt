/*
 * A serializable token record whose JSON keys are token, expiresTime and typeAuth; typeAuth may be
 * null.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import sid.sdk.global.models.TypeAuthModel

@Serializable
data class PaintSpec(
    @SerialName("token") val token: String,
    @SerialName("expiresTime") val expiresTime: Long,
    @SerialName("typeAuth") val typeAuth: TypeAuthModel?,
) {
    /**
     * Lists all three field values under the AppTokenEntity label.
     */
    override fun toString(): String =
        "AppTokenEntity(token=$token, expiresTime=$expiresTime, typeAuth=$typeAuth)"
}
