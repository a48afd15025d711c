package app.ui.video

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import app.shared.MiscUtils
import ui.BaseViewModel

/**
 * Adds no state of its own to BaseViewModel; it reports playback starts of the full-screen video.
 */
class FullscreenVideoViewModel(
    savedState: SavedStateHandle,
    private val appAnalyticsManager: AnalyticsTracker
) : BaseViewModel<Any>(savedState) {

    /**
     * The same "play_video" event as the product page's videos; the url is not sent.
     */
    fun onPlayStarted(url: Any?) {
        appAnalyticsManager.dispatchAction {
            val bundle = Bundle()
            MiscUtils.putNonEmptyString("content_type", "product", bundle)
            appAnalyticsManager.firebaseLogger.logEvent(bundle, "play_video")
        }
    }
}
