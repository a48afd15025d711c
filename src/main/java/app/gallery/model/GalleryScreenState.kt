/*
 * Holds gallery media, the opening position and the video mute flag; EMPTY is empty, at 0,
 * unmuted.
 */
package app.gallery.model

internal data class GalleryScreenState(
    val media: List<MediaItem>,
    val startPosition: Int,
    val isVideoMuted: Boolean,
) {

    companion object {
        val EMPTY = GalleryScreenState(
            media = emptyList(), startPosition = 0, isVideoMuted = false
        )
    }

}
