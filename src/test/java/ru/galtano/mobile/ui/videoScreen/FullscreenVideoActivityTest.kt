package ru.galtano.mobile.ui.videoScreen

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import app.di.ProductCardNavAction
import app.product.actions.ProductCardState
import com.google.gson.JsonParser
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.galtano.mobile.AppRun
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment

/**
 * The product card's video full screen: the card's video button opens its gallery on the product's video from the
 * backend, the gallery player's fullscreen button opens it full screen, and the mute toggled there comes back to the card.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenVideoActivityTest {
    @get:Rule
    val app = AppRun()

    @Test
    fun muteToggledFullScreenComesBackToCard() {
        app.start()
        val served = JsonParser.parseString(URL("http://127.0.0.1:${app.backend.port()}/web/api/v1/products/info/104").readText())
            .asJsonObject.getAsJsonObject("data").getAsJsonArray("video")[0].asJsonObject["linkMid"].asString
        val toCard = ProductCardNavAction(104, 0, null)
        app.navigate(toCard.actionId, toCard.arguments)
        val card = app.fragment() as ProductCardFragment
        val content = { card.viewModel.stateHolder.stateFlow.value as? ProductCardState.ContentState }
        assertTrue(app.idleUntil { content() != null && videoButton() != null })
        val muted = content()!!.isVideosMuted
        // The video button on the card's pictures turns them to the video and opens the card's gallery on it.
        app.tap("to video")
        // The gallery's player shows once the backend's video is ready to play; its own fullscreen button opens it.
        assertTrue(app.idleUntil { playerView(app.activity.window.decorView)?.player?.playbackState == Player.STATE_READY })
        playerView(app.activity.window.decorView)!!.findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen).performClick()
        val started = shadowOf(app.activity).nextStartedActivityForResult
        val fullscreen = Robolectric.buildActivity(FullscreenVideoActivity::class.java, started.intent).setup().get()
        app.idle()
        // The fullscreen screen plays the product's video, and its player's fullscreen button shows the exit state.
        assertEquals(served, playerView(fullscreen.window.decorView)!!.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        val fullscreenButton = fullscreen.window.decorView.findViewById<View>(androidx.media3.ui.R.id.exo_fullscreen)
        assertEquals(fullscreen.getString(androidx.media3.ui.R.string.exo_controls_fullscreen_exit_description), fullscreenButton.contentDescription)
        app.tap("Mute volume", fullscreen.window.decorView)
        fullscreen.onBackPressedDispatcher.onBackPressed()
        app.idle()
        shadowOf(app.activity).receiveResult(started.intent, shadowOf(fullscreen).resultCode, shadowOf(fullscreen).resultIntent)
        assertTrue(app.idleUntil { content()!!.isVideosMuted == !muted })
    }

    // The video button on the card's media pager.
    private fun videoButton(view: View = app.activity.window.decorView): SemanticsNode? = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { "to video" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { videoButton(view.getChildAt(it)) }
        else -> null
    }

    private fun playerView(view: View): PlayerView? = when (view) {
        is PlayerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { playerView(view.getChildAt(it)) }
        else -> null
    }
}
