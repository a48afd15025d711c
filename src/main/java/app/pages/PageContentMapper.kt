/*
 * Maps a page-content DTO to a PageContent card: it returns null when the id or name is missing,
 * and it fills in fallbacks for the preview image and the selection type.
 */
package app.pages

import pages.PageContent
import pagemodel.PageSelectionRequest
import picture.ImageSourceKind
import picture.PictureResizable
import ru.galtano.mobile.model.remoteDataModels.pageSelection.PageContentDto

internal object PageContentMapper {
    fun PageContentDto.toContent(): PageContent? {
        val contentId = id ?: return null
        val code = code
        val createdAt = createdAt
        val dateActiveFrom = dateActiveFrom
        val title = name ?: return null
        val previewImage = previewPicture?.let {
            val url = it.src ?: ""
            // An absent source becomes an empty URL, and an absent or unrecognised CDN type falls
            // back to UNKNOWN.
            val kind = ImageSourceKind.fromCdnType(it.cdnType ?: "")
                ?: ImageSourceKind.UNKNOWN
            return@let PictureResizable(url, kind)
        }
        val previewText = previewText
        val typeNew = type
        // No type, or a type whose value matches no entry in PageSelectionRequest.all, gives
        // UNKNOWN.
        val pageSelectionRequest = typeNew?.let {
            PageSelectionRequest.all.find { request -> request.value == it }
        } ?: PageSelectionRequest.UNKNOWN
        return PageContent(
            id = contentId,
            name = title,
            previewImage = previewImage,
            type = pageSelectionRequest,
        )
    }
}
