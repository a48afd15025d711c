package ru.galtano.mobile.ui.videoScreen

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.galtano.mobile.AppRun

/** The full-screen video: the player is drawn inside the themed Card, and back hands the mute flag back as the result. */
@RunWith(RobolectricTestRunner::class)
class FullscreenVideoActivityTest {
    @get:Rule
    val app = AppRun()

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun playerIsShownAndBackReturnsMuteFlag() {
        val main = app.start()
        val intent = Intent(main, FullscreenVideoActivity::class.java)
            .putExtra("video_url", "http://127.0.0.1:${app.backend.port()}/video.mp4")
            .putExtra("video_position", 0L)
            .putExtra("is_muted", true)
        val video = Robolectric.buildActivity(FullscreenVideoActivity::class.java, intent).setup().get()
        app.idle()
        val root = composeRoot(video.window.decorView)!!
        root.measureAndLayoutForTest()
        assertTrue(root.semanticsOwner.getAllSemanticsNodes(true).any {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Mute volume") == true
        })
        // The player's fullscreen button shows the fullscreen (exit) state.
        val fullscreenButton = video.window.decorView.findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen)
        assertEquals(video.getString(androidx.media3.ui.R.string.exo_controls_fullscreen_exit_description), fullscreenButton.contentDescription)
        video.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertEquals(Activity.RESULT_OK, shadowOf(video).resultCode)
        assertEquals(true, shadowOf(video).resultIntent.getBooleanExtra("is_muted", false))
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
