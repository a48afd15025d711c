/*
 * Serializable analytics event where every field is nullable and defaults to null, except
 * eventCategory, which defaults to "BUTTON"; eventName is the same for every instance.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class ButtonShow(
    val sdkVersion: String? = null,
    val clientId: String? = null,
    val partnerName: String? = null,
    val logUid: String? = null,
    val authApp: String? = null,
    val channel: String? = null,
    val personalView: String? = null,
    val eventCategory: String? = "BUTTON"
) : AnalyticsEvent {
    override val eventName: String = "SID Login Show"

    companion object
}
