package app.gallery

import app.gallery.model.GalleryScreenState
import app.gallery.model.ListState
import app.gallery.model.MediaItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Store of the gallery screen: the media shown, the page it opens on and whether videos play muted. */
class GalleryReducer {
    internal val state = MutableStateFlow(GalleryScreenState.EMPTY)

    fun dispatch(action: ListState) {
        state.update { current ->
            when (action) {
                is ListState.Loaded -> current.copy(media = action.items.filterIsInstance<MediaItem>())
                is ListState.Count -> current.copy(startPosition = action.count)
                is ListState.Toggled -> current.copy(isVideoMuted = action.enabled)
                else -> current
            }
        }
    }
}
