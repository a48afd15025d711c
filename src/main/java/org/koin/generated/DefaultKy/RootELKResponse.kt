/*
 * Serializable root that pairs optional partner properties with screen sections, each null when
 * absent.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class RootELKResponse(
    val partnerProperty: PartnerProperty2? = null,
    val sections: List<ScreenSection>? = null,
) {
    companion object
}
