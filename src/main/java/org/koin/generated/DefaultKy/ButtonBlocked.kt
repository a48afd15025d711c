/*
 * Analytics event payload for a blocked login button. Every field is optional, and the category
 * defaults to BUTTON. The JSON and map forms both come from ObjectSerializer.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
public data class ButtonBlocked(
  public val reason: String? = null,
  public val sdkVersion: String? = null,
  public val clientId: String? = null,
  public val partnerName: String? = null,
  public val eventCategory: String? = "BUTTON",
  ) : AnalyticsEvent {
  public override val eventName: String = "SID Login Blocked"

  public override fun toJson(): String = ObjectSerializer.toJson(this)

  public override fun toMap(): Map<String, Any?> = ObjectSerializer.toMap(this)
}
