/*
 * Describes one serializable analytics event whose JSON and map forms come from ObjectSerializer,
 * with SID, app and ELK as defaults for auth type, front type and category.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class CustomElementELK(
    val eventType: String,
    val authType: String = "SID",
    val typeFront: String = "app",
    val channel: String? = null,
    val clientId: String? = null,
    val logUid: String? = null,
    val sdkVersion: String? = null,
    val partnerName: String? = null,
    val eventCategory: String? = "ELK",
    val widgetType: String? = null,
) : AnalyticsEvent {
    // Serialized with the event but not part of equals/hashCode/toString
    private val customWidgetName: String = "SID_ELK_Custom widget"

    override fun toJson(): String = ObjectSerializer.toJson(this)

    override fun toMap(): Map<String, String?> = ObjectSerializer.toMap(this)

    /**
     * The event name is always the fixed customWidgetName value, whatever eventType holds.
     */
    override val eventName: String get() = customWidgetName
}
