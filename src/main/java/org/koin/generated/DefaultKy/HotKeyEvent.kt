/*
 * Holds the fields of a hot-keys widget analytics event as a serializable value; only eventType
 * must be given, and every instance reports the same fixed eventName.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
public data class HotKeyEvent(
    val authType: String = "SID",
    val typeFront: String = "app",
    val eventType: String,
    val channel: String? = null,
    val logUid: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    val clientId: String? = null,
    val widgetCount: String? = null,
    val value: String? = null,
    val widgetNumber: String? = null,
    val widgetTitle: String? = null,
    val elementName: String? = null,
    val eventCategory: String? = "ELK"
) : AnalyticsEvent {
    /**
     * Constant, not derived from any constructor field.
     */
    override val eventName: String = "SID_ELK_HotKeys widget"

    public companion object
}
