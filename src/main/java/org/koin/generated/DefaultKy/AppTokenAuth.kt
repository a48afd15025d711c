/*
 * Immutable serializable auth token that implements AuthTokenModel. Outside code can only use the
 * public constructor, which sets code and state to empty strings.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import sid.sdk.global.models.TypeAuthModel

@Serializable
public data class AppTokenAuth private constructor(
    public val code: String,
    public val state: String,
    public override val token: String,
    public override val createTime: Long,
    public override val typeAuth: TypeAuthModel?,
) : AuthTokenModel {
    public constructor(token: String, createTime: Long, typeAuth: TypeAuthModel?) :
        this("", "", token, createTime, typeAuth)
}
