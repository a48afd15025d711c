/*
 * Renders a media gallery from the view model's store state and handles three user actions:
 * closing, toggling video mute and changing page. A mute change is written to shared preferences
 * and then dispatched to the store, so the setting is saved and the screen state updates. A page
 * change sends a gallery-view analytics event only when the screen arguments carry review
 * analytics.
 */
package ru.galtano.mobile.ui.featureScreens.galleryScreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsTracker
import app.analytics.ViewUserGalleryEvent
import dagger.hilt.android.AndroidEntryPoint
import app.ui.controls2.GalleryScreen
import app.ui.controls2.GalleryViewModel
import app.gallery.model.ListState
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs

@AndroidEntryPoint
class GalleryScreenFragment : Hilt_GalleryScreenFragment<Any, GalleryViewModel>() {

    override val viewModel: GalleryViewModel by viewModels()

    @Composable
    override fun Content() {
        // collectAsState recomposes Content each time the store emits, and the latest state goes
        // straight into GalleryScreen.
        viewModel.store.state
            .collectAsState()
            .value
            .let {
                GalleryScreen(
                    null,
                    state = it,
                    onCancel = ::navigateBack,
                    onMuteClick = { isMuted ->
                        viewModel.userInteractor.videoMutePreferencesProvider.preferences.edit {
                            // The preference is written before Toggled is dispatched, so the saved
                            // flag already holds the new value when the store reacts.
                            putBoolean(
                                "IS_VIDEO_MUTED_PREFS_KEY", isMuted
                            )
                        }
                        viewModel.store.dispatch(ListState.Toggled(isMuted))
                    },
                    onPageSelected = { index, _ ->
                        val argsDelegate = viewModel.argsDelegate.value
                        argsDelegate.args.analytics?.let { analytics ->
                            when (analytics) {
                                is GalleryScreenArgs.Analytics.SendReviewAnalytics -> with(viewModel) {
                                    val analyticsTracker = tracker.appAnalyticsManager
                                    // The event gets the selected page index, the tracker itself,
                                    // and the product and content type from the arguments. When
                                    // analytics is null nothing is sent.
                                    analyticsTracker.dispatchAction(
                                        ViewUserGalleryEvent(
                                            index,
                                            analyticsTracker,
                                            analytics.productId,
                                            analytics.contentType,
                                        )
                                    )
                                }
                            }
                        }
                    }
                )
            }
    }
}
