/*
 * Hosts the about-app Compose screen and turns its clicks into navigation, links or one-off
 * events. Content collects the view model's uiState and passes it, with the click callbacks, to
 * Screen, which stacks the PaymentScreenContent output above AboutAppScaffold in a white column.
 * The share and copy clicks post events through the view model, and those events come back to
 * handleEvent, which opens a share chooser or shows a snackbar. onCreate copies version, device
 * and user details into the view model's state, and Content then renders them.
 */
package ru.galtano.mobile.ui.featureScreens.aboutApp

import ui.actions.AboutAppScaffold
import ui.actions.AboutAppState
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.ui.lambdas2.PaymentScreenContent
import dagger.hilt.android.AndroidEntryPoint
import ru.galtano.mobile.ui.base.BaseFragment
import app.snackbar.SnackbarType
import app.ui.sizing.LocalAppColors as LocalBvColors

@AndroidEntryPoint
class AboutAppFragment : Hilt_AboutAppFragment<AboutAppEvent, AboutAppViewModel>() {

    override val viewModel by viewModels<AboutAppViewModel>()

    @Composable
    override fun Content() {
        // collectAsState recomposes Content each time the state flow emits, for example after
        // onCreate replaces the state.
        val uiState by viewModel.uiState.collectAsState()
        Screen(
            state = uiState,
            onBackClick = ::onBackClick,
            onShareClick = ::onShareClick,
            onBuyClick = ::onBuyClick,
            onRetryClick = ::onRetryClick,
            onFeedbackClick = ::onFeedbackClick
        )
    }

    /**
     * Runs for each event posted through postSingleEvents, such as those from onShareClick and
     * onFeedbackClick, and maps it to a platform action.
     */
    override fun handleEvent(event: AboutAppEvent) {
        when (event) {
            is AboutAppEvent.ShareRequest -> {
                val sendIntent: Intent = Intent()
                sendIntent.setAction(Intent.ACTION_SEND)
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Приложение Читайка: https://app-link.example/share")
                sendIntent.setType("text/plain")
                // Wrapping the intent in createChooser shows the system app picker on every share
                // instead of going straight to a default app.
                startActivity(Intent.createChooser(sendIntent, "Поделиться приложением"))
            }

            is AboutAppEvent.ShowError -> showSnackbar(message = null, type = SnackbarType.ERROR)
            is AboutAppEvent.ShowCopySuccessSnackbar -> showSnackbar(
                type = SnackbarType.SUCCESS,
                message = event.message
            )
        }
    }

    @Composable
    fun Screen(
        state: AboutAppState,
        onBackClick: () -> Unit,
        onShareClick: () -> Unit,
        onBuyClick: () -> Unit,
        onRetryClick: () -> Unit,
        onFeedbackClick: () -> Unit
    ) = Column(Modifier.background(LocalBvColors.current.white)) {
        // PaymentScreenContent returns a composable, and the trailing parentheses invoke it right
        // away with the back callback.
        PaymentScreenContent(onBackClick, 0)()
        AboutAppScaffold(state, onFeedbackClick, onBuyClick, onRetryClick)
    }

    private fun onBackClick() = navigateBack()

    /**
     * The click goes through the view model, so the share intent is built only in handleEvent.
     */
    private fun onShareClick() = viewModel.postSingleEvents(AboutAppEvent.ShareRequest)

    /** The licenses button of the content opens the shop's site. */
    private fun onBuyClick() { openLink("https://www.shop.example") }

    /** The back button of the content. */
    private fun onRetryClick() = navigateBack()

    /** Runs once the technical details were copied to the clipboard. */
    private fun onFeedbackClick() = viewModel.postSingleEvents(AboutAppEvent.ShowCopySuccessSnackbar())

    override fun isToolbarVisibleByParent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the screen state with the app version, device and user details
        val model = viewModel
        val appInfoProvider = model.appInfoProvider
        // copy keeps every field not listed here. userId is null when no user info is stored. For
        // an OS version of 14 and an SDK of 34, OSVersion becomes "14 (API 34)".
        model.state.value = model.state.value.copy(
            appVersion = "2.13.0",
            appBuildNumber = 26900.toString(),
            deviceId = appInfoProvider.getDeviceUuid(),
            userId = model.userInteractor.userPreferencesProvider.getUserInfo()?.id,
            OSVersion = "${appInfoProvider.getOsVersion()} (API ${appInfoProvider.sdkVersion})",
            deviceName = appInfoProvider.getDeviceName()
        )
    }
}
