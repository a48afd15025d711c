package sid.sdk.global.models

import kotlinx.serialization.Serializable

/**
 * This class contains ints for dimensions.
 *
 * @param elkHorizontalPadding horizontal padding of elk widgets
 * @param elkSpaceUserInfoMini space in the user info mini widget
 * */

@Serializable
data class SIDDimensions(
    val elkHorizontalPadding: Int? = null,
    val elkSpaceUserInfoMini: Int? = null,
){
    /**
     * Example: (16, null) with newElkSpaceUserInfoMini = 8 gives (16, 8). A null argument keeps
     * the old value. Equal inputs return this, not a copy.
     */
    fun copyNotNull(
        newElkHorizontalPadding: Int? = elkHorizontalPadding,
        newElkSpaceUserInfoMini: Int? = elkSpaceUserInfoMini
    ): SIDDimensions = if (
        newElkHorizontalPadding == elkHorizontalPadding &&
        newElkSpaceUserInfoMini == elkSpaceUserInfoMini
    ) this else this.copy(
        elkHorizontalPadding = newElkHorizontalPadding ?: elkHorizontalPadding,
        elkSpaceUserInfoMini = newElkSpaceUserInfoMini ?: elkSpaceUserInfoMini
    )

    companion object
}
