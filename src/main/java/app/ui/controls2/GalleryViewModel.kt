/*
 * On creation it reads the navigation arguments and feeds three actions to the reducer in order:
 * the media list, the start index, then the saved mute flag. It keeps no state of its own beyond
 * those collaborators.
 */
package app.ui.controls2

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import app.analytics2.AnalyticsHolder
import app.core2.ArgsBundleProvider
import app.gallery.GalleryReducer
import app.gallery.model.ListState
import app.gallery.model.MediaItem
import app.user.UserSessionRepository
import picture.ImageSourceKind
import picture.PictureResizable
import ru.galtano.mobile.ui.featureScreens.galleryScreen.GalleryScreenFragmentArgs
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ui.BaseViewModel

/**
 * The media gallery: shows the pictures and videos of its arguments from the chosen one on, with
 * videos muted as the user last chose (kept in the video mute preferences).
 */
class GalleryViewModel(
    savedState: SavedStateHandle,
    val store: GalleryReducer,
    val userInteractor: UserSessionRepository,
    val tracker: AnalyticsHolder,
) : BaseViewModel<Any>(savedState) {

    /**
     * The arguments are parsed lazily from the bundle this view model's provider supplies; the
     * first value access in init parses them.
     */
    val argsDelegate = NavArgsLazy(GalleryScreenFragmentArgs::class, ArgsBundleProvider(this))

    init {
        val args = argsDelegate.value.args
        // Each argument media is converted in order and wrapped in a new ArrayList before
        // dispatch.
        store.dispatch(ListState.Loaded(ArrayList(args.media.map { it.toMediaItem() })))
        // The start index is a position in the list dispatched just before it.
        store.dispatch(ListState.Count(args.startIndex))
        // A missing preference reads as false, so videos start unmuted when no choice is stored.
        store.dispatch(
            ListState.Toggled(
                userInteractor.videoMutePreferencesProvider.preferences.getBoolean("IS_VIDEO_MUTED_PREFS_KEY", false)
            )
        )
    }

    /**
     * Pictures from a URL and from a URI both become resizable image previews of the same source
     * kind; a video keeps its URL and poster, with null as the third value.
     */
    private fun GalleryScreenArgs.Media.toMediaItem(): MediaItem = when (this) {
        is GalleryScreenArgs.Media.Picture.FromUrl -> MediaItem.Preview.Image(PictureResizable(url, ImageSourceKind.CHG))
        is GalleryScreenArgs.Media.Picture.FromUri -> MediaItem.Preview.Image(PictureResizable(uri, ImageSourceKind.CHG))
        is GalleryScreenArgs.Media.Video -> MediaItem.Video(url, posterUrl, null)
    }
}
