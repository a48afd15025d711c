package org.koin.generated.DefaultKy

import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences

/**
 * Partner data together with its preferences.
 *
 * @property partnerProfileUrl URL of the partner profile.
 * @property partnerName Partner name.
 * @property preferences Preferences of the partner.
 * @property hasElkError Whether the preferences carry an ELK error type other than NONE.
 */
data class PartnerProperty(
    val partnerProfileUrl: String? = null,
    val partnerName: String? = null,
    val preferences: SIDPreferences = SIDDefaultPreferences.getDefaultPreferences()
) {
    /**
     * Computed at construction, so copy() recomputes it from the new preferences.
     */
    val hasElkError: Boolean = preferences.elkErrorType != SIDErrorTypes.NONE

    fun update(
        partnerProfileUrl: String? = this.partnerProfileUrl,
        partnerName: String? = this.partnerName,
        preferences: SIDPreferences = this.preferences
    ): PartnerProperty {
        // Returns this same instance when all three arguments equal the current values.
        if (partnerProfileUrl == this.partnerProfileUrl && partnerName == this.partnerName && preferences == this.preferences) {
            return this
        }
        // Null values keep the current ones; the given preferences are merged into the current ones
        return copy(
            partnerProfileUrl = partnerProfileUrl ?: this.partnerProfileUrl,
            partnerName = partnerName ?: this.partnerName,
            preferences = this.preferences.merge(preferences)
        )
    }
}
