package ru.galtano.mobile.ui.videoScreen

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.PlayerView
import app.di.GalleryNavAction
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.galleryScreen.GalleryScreenFragment
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs

/** The full-screen video: the gallery's video opens full screen, and the mute toggled there comes back to the gallery. */
@RunWith(RobolectricTestRunner::class)
class FullscreenVideoActivityTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun muteToggledFullScreenComesBackToGallery() {
        app.start()
        val video = GalleryScreenArgs.Media.Video("http://127.0.0.1:${app.backend.port()}/video.mp4", null, null)
        val toGallery = GalleryNavAction(GalleryScreenArgs(arrayListOf(video), 0, GalleryScreenArgs.Analytics.SendReviewAnalytics("101", "product")))
        app.navigate(toGallery.actionId, toGallery.arguments)
        val gallery = (app.fragment() as GalleryScreenFragment).viewModel.store.state
        val muted = gallery.value.isVideoMuted
        // The player's own fullscreen button, as the user taps it.
        playerView(app.activity.window.decorView)!!.findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen).performClick()
        val started = shadowOf(app.activity).nextStartedActivityForResult
        val fullscreen = Robolectric.buildActivity(FullscreenVideoActivity::class.java, started.intent).setup().get()
        app.idle()
        // The player's fullscreen button shows the fullscreen (exit) state.
        val fullscreenButton = fullscreen.window.decorView.findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen)
        assertEquals(fullscreen.getString(androidx.media3.ui.R.string.exo_controls_fullscreen_exit_description), fullscreenButton.contentDescription)
        app.tap("Mute volume", fullscreen.window.decorView)
        fullscreen.onBackPressedDispatcher.onBackPressed()
        app.idle()
        shadowOf(app.activity).receiveResult(started.intent, shadowOf(fullscreen).resultCode, shadowOf(fullscreen).resultIntent)
        app.idle()
        assertEquals(!muted, gallery.value.isVideoMuted)
    }

    private fun playerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }
}
