/*
 * A serializable analytics event for auth log ids, with preset values for auth type, front type
 * and category, and the rest of its fields nullable and null by default.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class LogUIDAuth(
    val authType: String = "SID",
    val typeFront: String = "app",
    val eventCategory: String? = "AUTH",
    val channel: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    val clientId: String? = null,
    val logUID: String? = null,
    val authLogUID: String? = null,
) : AnalyticsEvent {

    val logUidTag: String = "SID_Auth log uid"

    /**
     * The event name is always the fixed tag, whatever the field values are.
     */
    override val eventName: String? get() {
        return logUidTag
    }
}
