/*
 * Serializable record pairing an auth token with its expiry time and an optional auth type model.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import sid.sdk.global.models.TypeAuthModel

@Serializable
public data class AppTokenAuthEntity(
  public val token: String,
  public val expiresTime: Long,
  public val typeAuth: TypeAuthModel?,
)
