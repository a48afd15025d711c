/*
 * Serializable analytics event whose ten constructor fields are all nullable strings. All default
 * to null except eventCategory, which defaults to AUTH. Equality, hashing and string output are
 * written by hand over those ten fields.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class OtherAuthModel(
    val sdkVersion: String? = null,
    val clientId: String? = null,
    val partnerName: String? = null,
    val logUid: String? = null,
    val authApp: String? = null,
    val channel: String? = null,
    val authService: String? = null,
    val successAuth: String? = null,
    val isUserNew: String? = null,
    val eventCategory: String? = "AUTH"
) : AnalyticsEvent {

    /**
     * Declared in the class body, so it is not a constructor parameter and plays no part in
     * equals, hashCode or toString.
     */
    override val eventName: String = "Other Authorization"

    /**
     * Instances are equal only when all ten fields match, with null equal to null. The first field
     * that differs returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OtherAuthModel) {
            return false
        }
        var tmp = other as OtherAuthModel
        if (this.sdkVersion != tmp.sdkVersion) {
            return false
        }
        if (this.clientId != tmp.clientId) {
            return false
        }
        if (this.partnerName != tmp.partnerName) {
            return false
        }
        if (this.logUid != tmp.logUid) {
            return false
        }
        if (this.authApp != tmp.authApp) {
            return false
        }
        if (this.channel != tmp.channel) {
            return false
        }
        if (this.authService != tmp.authService) {
            return false
        }
        if (this.successAuth != tmp.successAuth) {
            return false
        }
        if (this.isUserNew != tmp.isUserNew) {
            return false
        }
        if (this.eventCategory != tmp.eventCategory) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting null as 0. For example,
     * with every field null except eventCategory, nine steps stay at 0 and the result is
     * "AUTH".hashCode(), so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var hash = sdkVersion?.hashCode() ?: 0
        hash = 31 * hash + (clientId?.hashCode() ?: 0)
        hash = 31 * hash + (partnerName?.hashCode() ?: 0)
        hash = 31 * hash + (logUid?.hashCode() ?: 0)
        hash = 31 * hash + (authApp?.hashCode() ?: 0)
        hash = 31 * hash + (channel?.hashCode() ?: 0)
        hash = 31 * hash + (authService?.hashCode() ?: 0)
        hash = 31 * hash + (successAuth?.hashCode() ?: 0)
        hash = 31 * hash + (isUserNew?.hashCode() ?: 0)
        hash = 31 * hash + (eventCategory?.hashCode() ?: 0)
        return hash
    }

    /**
     * The prefix is OtherAuth rather than the class name, and null fields print as the text null.
     */
    override fun toString(): String {
        return "OtherAuth(" +
            "sdkVersion=" + sdkVersion +
            ", clientId=" + clientId +
            ", partnerName=" + partnerName +
            ", logUid=" + logUid +
            ", authApp=" + authApp +
            ", channel=" + channel +
            ", authService=" + authService +
            ", successAuth=" + successAuth +
            ", isUserNew=" + isUserNew +
            ", eventCategory=" + eventCategory + ")"
    }
}
