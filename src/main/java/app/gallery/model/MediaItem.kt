/*
 * Models gallery entries as a sealed hierarchy: a preview is a placeholder or a resizable picture,
 * and a video keeps only its URL as a property.
 */
package app.gallery.model

import picture.ImageSourceKind
import picture.PictureResizable

sealed class MediaItem {
    sealed class Preview : MediaItem() {
        object Placeholder : Preview()
        class Image(val source: PictureResizable) : Preview()
    }
    class Video(val url: String, previewId: String?, thumbHash: String?) : MediaItem() {
        init {
            previewId?.let {
                ImageSourceKind.fromId(it.hashCode().toString())
            }
            thumbHash?.let {
                ImageSourceKind.fromId(it.hashCode().toString())
            }
        }
    }
}
