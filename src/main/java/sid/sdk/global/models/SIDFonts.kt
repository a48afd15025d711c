package sid.sdk.global.models

import kotlinx.serialization.Serializable

/**
 * This class contains ids for custom fonts
 * if you want to use custom fonts in SID
 *
 * @param semiBoldResID semi bold font id
 * @param mediumResID regular font id
 */

@Serializable
data class SIDFonts(
    val semiBoldResID: Int? = null,
    val mediumResID: Int? = null,
) {
    /**
     * Null never overwrites an existing id. If both arguments equal the current ids, this same
     * instance is returned.
     */
    fun copyNotNull(
        newSemiBoldResID: Int? = semiBoldResID,
        newMediumResID: Int? = mediumResID
    ) = if (
        newSemiBoldResID == semiBoldResID && newMediumResID == mediumResID
    ) this else this.copy(
        semiBoldResID = newSemiBoldResID ?: semiBoldResID,
        mediumResID = newMediumResID ?: mediumResID
    )

    companion object
}
