/*
 * Holds a web link with an optional client id, colour and open-in text.
 */
package sid.sdk.global.models

import org.koin.generated.DefaultKy.ViewModeResolver

class LinkInformation(
    val webLink: String,
    val clientId: String? = null,
    val partnerColorInt: Int? = null,
    val openIn: String? = null,
) {

    /**
     * A null value is passed to ViewModeResolver as an empty string.
     */
    fun toOpenInType(value: String?) = ViewModeResolver.fromString(value ?: "")
}
