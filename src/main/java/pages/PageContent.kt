package pages

import pagemodel.PageSelectionRequest
import picture.PictureResizable

/**
 * One entry of the page-content list (a selection teaser), as PageContentMapper builds it from
 * PageContentDto.
 */
data class PageContent(
    val id: String,
    val name: String,
    val previewImage: PictureResizable?,
    val type: PageSelectionRequest,
)
