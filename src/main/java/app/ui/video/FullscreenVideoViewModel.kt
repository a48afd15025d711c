package app.ui.video

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import ui.BaseViewModel

/**
 * Adds no state or behaviour of its own to BaseViewModel.
 */
class FullscreenVideoViewModel(
    savedState: SavedStateHandle,
    private val appAnalyticsManager: AnalyticsTracker
) : BaseViewModel<Any>(savedState) {
}
