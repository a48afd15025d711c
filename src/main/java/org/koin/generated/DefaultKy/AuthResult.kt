/*
 * Analytics event for an authentication outcome. It is serializable with every field optional, and
 * it delegates its JSON and map forms to ObjectSerializer.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
public data class AuthResult(
  public val sdkVersion: String? = null,
  public val clientId: String? = null,
  public val partnerName: String? = null,
  public val logUid: String? = null,
  public val authApp: String? = null,
  public val channel: String? = null,
  public val personalView: String? = null,
  public val result: String? = null,
  public val errorDescription: String? = null,
  public val eventCategory: String? = "AUTH",
) : AnalyticsEvent {
  /**
   * Declared in the body rather than the constructor, so every instance carries this name and
   * copy() cannot change it.
   */
  public override val eventName: String = "SID Login Auth Result"

  public override fun toJson(): String = ObjectSerializer.toJson(this)

  public override fun toMap(): Map<String, String> = ObjectSerializer.toMap(this)
}
