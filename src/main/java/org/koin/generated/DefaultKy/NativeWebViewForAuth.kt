/*
 * Analytics event record with defaults for authType, typeFront and eventCategory. toMap and toJson
 * delegate to ObjectSerializer, and every instance reports the same fixed eventName.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class NativeWebViewForAuth(
    val authType: String = "SID",
    val typeFront: String = "app",
    val channel: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    val clientId: String? = null,
    val screenType: String? = null,
    val finalEvent: String? = null,
    val eventType: String,
    val eventCategory: String? = "webView"
) : AnalyticsEvent {
    private val sourceName = "SID_Auth native"
    override fun toMap(): Map<String, String?> {
        return ObjectSerializer.toMap(this)
    }

    /**
     * The value is constant and does not depend on any constructor value.
     */
    override val eventName: String get() {
        return sourceName
    }

    override fun toJson(): String {
        return ObjectSerializer.toJson(this)
    }
}
