/*
 * Analytics event for a login button click: nine nullable string properties, serializable with
 * kotlinx.serialization, plus a fixed event name, with equality based on values.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
class ButtonClick(
    val sdkVersion: String? = null,
    val clientId: String? = null,
    val partnerName: String? = null,
    val logUid: String? = null,
    val authApp: String? = null,
    val channel: String? = null,
    val personalView: String? = null,
    val authType: String? = null,
    val eventCategory: String? = "BUTTON",
) : AnalyticsEvent {

    /**
     * eventName is a constant body property, not a constructor parameter, so every instance
     * carries the same name and callers cannot set it.
     */
    override val eventName: String = "SID Login Button Click"

    // eventName is left out of equality, hashing and the string form
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonClick) return false

        // Compares the nine constructor properties one by one; the first mismatch returns false.
        if (sdkVersion != other.sdkVersion) return false
        if (clientId != other.clientId) return false
        if (partnerName != other.partnerName) return false
        if (logUid != other.logUid) return false
        if (authApp != other.authApp) return false
        if (channel != other.channel) return false
        if (personalView != other.personalView) return false
        if (authType != other.authType) return false
        if (eventCategory != other.eventCategory) return false
        return true
    }

    override fun hashCode(): Int {
        var __result = 0
        // Folds the nine properties together with multiplier 31, with nulls adding 0. If every
        // property is null except the default eventCategory, the earlier steps stay 0 and the
        // result is just the hash of BUTTON.
        __result = __result * 31 + (sdkVersion?.hashCode() ?: 0)
        __result = __result * 31 + (clientId?.hashCode() ?: 0)
        __result = __result * 31 + (partnerName?.hashCode() ?: 0)
        __result = __result * 31 + (logUid?.hashCode() ?: 0)
        __result = __result * 31 + (authApp?.hashCode() ?: 0)
        __result = __result * 31 + (channel?.hashCode() ?: 0)
        __result = __result * 31 + (personalView?.hashCode() ?: 0)
        __result = __result * 31 + (authType?.hashCode() ?: 0)
        __result = __result * 31 + (eventCategory?.hashCode() ?: 0)
        return __result
    }

    /**
     * Lists the constructor properties in the order they are declared.
     */
    override fun toString(): String =
        "ButtonClick(sdkVersion=$sdkVersion, clientId=$clientId, partnerName=$partnerName, logUid=$logUid, authApp=$authApp, channel=$channel, personalView=$personalView, authType=$authType, eventCategory=$eventCategory)"

    /**
     * The serialization plugin attaches the generated serializer() function to this companion.
     */
    companion object
}
