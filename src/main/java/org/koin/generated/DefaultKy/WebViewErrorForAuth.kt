/*
 * Carries an analytics event for an auth webview error and turns it into JSON or a map through
 * ObjectSerializer.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class WebViewErrorForAuth(
    val authType: String = "SID",
    val typeFront: String = "app",
    val eventCategory: String? = "AUTH",

    val channel: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    val clientId: String? = null,


    val errorLink: String? = null,
    val uriIsNull: Boolean = false
): AnalyticsEvent {
    private val errorMessage = "SID_Auth webview error"

    override fun toJson(): String = ObjectSerializer.toJson(this)

    override fun toMap(): Map<String, Any?> = ObjectSerializer.toMap(this)

    /**
     * The getter always returns errorMessage, so every instance reports the same event name
     * whatever its fields hold.
     */
    override val eventName: String get() = errorMessage
}
