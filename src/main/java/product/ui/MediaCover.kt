/*
 * Immutable cover model: either a picture or a video link with an optional cover picture;
 * backupCoverFrameMicros defaults to 0.
 */
package product.ui

import androidx.compose.runtime.Immutable
import picture.PictureResizable

@Immutable
sealed class MediaCover {
    data class Picture(val url: PictureResizable?) : MediaCover()
    data class VideoCover(
        val coverLink: PictureResizable?,
        val videoLink: String,
        val backupCoverFrameMicros: Long = 0L,
    ) : MediaCover()
}
