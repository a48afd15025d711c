/*
 * Describes an analytics event for a popup screen under one fixed event name. Only eventType must
 * be given, and every other field falls back to its default or null.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class PopupEvent(val authType: String = "SID",
                      val typeFront: String = "app",
                      val eventType: String,
                      val channel: String? = null,
                      val logUid: String? = null,
                      val partnerName: String? = null,
                      val sdkVersion: String? = "android_1.8.15",
                      val clientId: String? = null,
                      val value: String? = null,
                      val eventCategory: String? = "ELK") : AnalyticsEvent {
    /**
     * eventName is fixed in the class body instead of the constructor, so every PopupEvent reports
     * the same name whatever its eventType.
     */
    override val eventName: String = "SID_ELK_Popup screen"

    /**
     * Both output formats delegate to ObjectSerializer.
     */
    override fun toJson(): String = ObjectSerializer.toJson(this)

    override fun toMap(): Map<String, Any?> = ObjectSerializer.toMap(this)
}
