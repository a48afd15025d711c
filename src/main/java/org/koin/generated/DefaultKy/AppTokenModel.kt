/*
 * Serializable token record that adds code and state strings to the token, creation time and
 * optional auth type required by AuthTokenModel.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import sid.sdk.global.models.TypeAuthModel

@Serializable
data class AppTokenModel(
    val code: kotlin.String,
    val state: kotlin.String,
    override val token: kotlin.String,
    override val createTime: kotlin.Long,
    override val typeAuth: TypeAuthModel?
) : AuthTokenModel
