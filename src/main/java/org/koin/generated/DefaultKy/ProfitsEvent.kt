/*
 * Serializable analytics event whose fields default to fixed auth, front-end and category values;
 * the caller supplies only eventType, and both output forms come from ObjectSerializer.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class ProfitsEvent(val authType: String = "SID", val typeFront: String = "app", val eventType: String, val channel: String? = null, val logUid: String? = null,  val partnerName: String? = null, val sdkVersion: String? = null, val clientId: String? = null,
    val value: String? = null, val elementName: String? = null, val widgetName: String? = null, val widgetType: String? = null, val status: String? = null,  val isAdaptive: String? = null, val eventCategory: String? = "ELK",
) : AnalyticsEvent {
    /**
     * Same name for every instance, since it is set in the body rather than passed in.
     */
    override val eventName: String = "SID_ELK_Profits widget"

    override fun toJson(): String {
        return ObjectSerializer.toJson(this)
    }

    override fun toMap(): Map<String, String> {
        return ObjectSerializer.toMap(this)
    }
}
