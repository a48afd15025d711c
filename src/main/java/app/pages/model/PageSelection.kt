package app.pages.model

import app.core2.MoscowDate
import picture.PictureResizable

/**
 * A page selection (a curated page), as PageMapper builds it from PageSelectionDto; its content is
 * either a list of products or, with [pageConstructor], constructor blocks.
 */
data class PageSelection(
    val id: String,
    val code: String?,
    val dateActiveFrom: MoscowDate?,
    val detailPicture: PictureResizable?,
    val detailText: String?,
    val name: String?,
    val status: PageSelectionProperties?,
    val pageConstructor: PageConstructor?,
) {
    data class PageSelectionProperties(
        val isPageConstructor: Boolean?,
        val mobileDetailPictureSrc: PictureResizable?,
    )

    /** The constructor of the page and its blocks in page order. */
    data class PageConstructor(
        val id: String,
        val blocks: List<ItemDetails>,
    )
}
