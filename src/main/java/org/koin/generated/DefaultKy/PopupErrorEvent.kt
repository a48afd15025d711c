/*
 * Serializable popup-error analytics event. The primary constructor keeps defaults for the fixed
 * fields, and the secondary constructor fills authType, typeFront, sdkVersion and eventCategory
 * with constants, leaving callers only the five varying values.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * @param eventType - тип события попапа
 * @param sdkVersion - версия sdk
 */
@Serializable
data class PopupErrorEvent(
    val authType: String = "SID",
    val typeFront: String = "app",
    val eventType: String,
    val channel: String? = null,
    val logUid: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    val clientId: String? = null,
    val eventCategory: String? = "ELK",
) : AnalyticsEvent {
    /**
     * Fixed for every instance; no constructor argument changes it.
     */
    override val eventName: String = "SID_ELK_Popup Error"

    /**
     * @param eventType - тип события попапа
     * @param channel - канал
     */
    constructor(eventType: String, channel: String?, logUid: String?, partnerName: String?, clientId: String?) : this(
        "SID",
        "app",
        eventType,
        channel,
        logUid,
        partnerName,
        "android_1.8.15",
        clientId,
        "ELK",
    )

    /**
     * Both conversions delegate to ObjectSerializer with this instance.
     */
    override fun toJson(): String = ObjectSerializer.toJson(this)

    override fun toMap(): Map<String, Any?> = ObjectSerializer.toMap(this)
}
