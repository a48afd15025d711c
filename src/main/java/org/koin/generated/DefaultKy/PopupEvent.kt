package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Only eventType is required. The other fields default, with sdkVersion and eventCategory preset.
 */
@Serializable
data class PopupEvent(override val authType: String = "SID",
                      override val typeFront: String = "app",
                      val eventType: String,
                      val channel: String? = null,
                      val logUid: String? = null,
                      override val partnerName: String? = null,
                      override val sdkVersion: String? = "android_1.8.15",
                      override val clientId: String? = null,
                      val value: String? = null,
                      override val eventCategory: String? = "ELK") : AnalyticsEvent {
    /**
     * Fixed for every popup event and not settable through the constructor.
     */
    override val screenName: String = "SID_ELK_Popup screen"

    /**
     * Both output formats delegate to ObjectSerializer2.
     */
    override fun toJson(): String = ObjectSerializer2.serialize(this)

    override fun toMap(): Map<String, Any?> = ObjectSerializer2.toMap(this)
}
