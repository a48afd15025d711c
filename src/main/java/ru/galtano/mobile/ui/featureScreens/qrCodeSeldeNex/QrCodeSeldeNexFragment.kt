/*
 * Shows a loyalty QR code in Compose and keeps the screen at full brightness while the view
 * exists. Content collects the view model's state and passes it, with callbacks, into
 * LoyaltyScreen. Refresh requests go to the view model, and its RefreshError events come back
 * through handleEvent as error snackbars. Content also stores a localized error string, so it must
 * be composed before any event is handled. onViewCreated raises the window brightness and
 * onDestroyView hands it back to the system.
 */
package ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import brisatec.RefreshError
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.asStateFlow
import app.ui.sizing.LocalAppStrings
import app.ui.qrcodebonuscard.LoyaltyScreen
import app.ui.qrcodebonuscard.QrCodeSeldeNexViewModel
import app.snackbar.SnackbarType
import ui.BaseViewModel

@AndroidEntryPoint
class QrCodeSeldeNexFragment : Hilt_QrCodeSeldeNexFragment<RefreshError, QrCodeSeldeNexViewModel>() {

    /**
     * Scoped to this fragment by viewModels(); the viewModel override gives the base class this
     * same instance.
     */
    private val qrCodeViewModel: QrCodeSeldeNexViewModel by viewModels()
    /**
     * Set on each composition of Content and read in handleEvent, since LocalAppStrings is only
     * reachable from composable scope.
     */
    lateinit var qrCodeErrorMessage: String

    override val viewModel: QrCodeSeldeNexViewModel
        get() = qrCodeViewModel

    @Composable
    override fun Content() {
        val state = qrCodeViewModel.eventProcessor.state.asStateFlow().collectAsState().value
        val qrCodeInfoMessage = LocalAppStrings.current.qrCodeInfo
        qrCodeErrorMessage = LocalAppStrings.current.qrCodeError

        LoyaltyScreen(
            state = state,
            snackbarHostState = snackbarHost,
            onBack = { navigateBack() },
            onRefresh = qrCodeViewModel::updateQrCode,
            onCopy = { showSnackbar(qrCodeInfoMessage, SnackbarType.INFO) },
            // LoyaltyScreen does not use onOpen.
            onOpen = {},
        )
    }

    override fun handleEvent(event: RefreshError) {
        when (event) {
            is RefreshError.ShowErrorSnackbar -> {
                // Uses the message stored by Content; reading it before the first composition
                // would throw for an uninitialized lateinit.
                showSnackbar(message = qrCodeErrorMessage, type = SnackbarType.ERROR)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is detached or has no window, brightness is left unchanged.
        val activity = activity ?: return
        val window = activity.window ?: return
        val layoutParams = window.attributes
        // Full brightness so the QR code is easy to scan
        layoutParams.screenBrightness = 1f
        // Reassigning the attributes is what makes the window apply the new brightness.
        window.attributes = layoutParams
    }

    override fun onDestroyView() {
        val window = activity?.window
        if (window != null) {
            val layoutParams = window.attributes
            // Negative value returns control of brightness to the system
            layoutParams.screenBrightness = -1f
            window.attributes = layoutParams
        }
        // Brightness is restored before calling super, while the activity window can still be
        // reached.
        super.onDestroyView()
    }
}
