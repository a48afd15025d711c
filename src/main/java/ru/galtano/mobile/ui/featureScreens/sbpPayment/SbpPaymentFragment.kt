/*
 * Hosts an SBP payment screen: Compose renders the view model's state and passes back, QR-code and
 * order actions to it, and effects from the view model become URL opening, navigation or an update
 * of activity-shared data. Lifecycle callbacks toggle a pause flag on the view model.
 */
package ru.galtano.mobile.ui.featureScreens.sbpPayment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import debug.SbpPaymentViewModel
import app.sbp.SbpPaymentScreen
import app.ui.extensions.addBackPressCallback
import app.ui.extensions.openUrl
import androidx.navigation.ActionOnlyNavDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.base.BaseFragment
import app.sbp.state.SbpPaymentEffect
import app.evrovex.EvroVexViewModel

@AndroidEntryPoint
internal class SbpPaymentFragment : Hilt_SbpPaymentFragment<SbpPaymentEffect, SbpPaymentViewModel>() {
    override val viewModel: SbpPaymentViewModel by viewModels()
    /**
     * Scoped to the activity, so the isPayed value written here is visible to other fragments of
     * that activity.
     */
    private val activityViewModel: EvroVexViewModel by activityViewModels()

    @Composable
    override fun Content() {
        val state by viewModel.eventHandler.state.collectAsState()

        SbpPaymentScreen(
            state,
            viewModel::navBack,
            viewModel::getQrCode,
            viewModel::navToOrder,
        )
    }

    override fun handleEvent(event: SbpPaymentEffect) {
        when (val effect = event as SbpPaymentEffect) {
            is SbpPaymentEffect.OpenUrl -> {
                openUrl(effect.url)
            }

            is SbpPaymentEffect.NavigateBack -> {
                findNavController().navigateUp()
            }

            is SbpPaymentEffect.ShowError -> {
                // Every ShowError effect leads to the same action_sbp_payment_unresolved
                // destination, whatever it carries.
                navigate(ActionOnlyNavDirections(R.id.action_sbp_payment_unresolved))
            }

            is SbpPaymentEffect.PaymentCompleted -> {
                // When the shared data is still null the result is dropped; otherwise a copy with
                // only isPayed replaced is written back.
                activityViewModel.updateState.value?.let { evroVexData ->
                    val updatedData = evroVexData.copy(isPayed = effect.isPayed)
                    activityViewModel.updateState(zenriMexData = updatedData)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // True only between onPause and the next onResume.
        viewModel.checkingPaused = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkingPaused = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // System back goes through the same navBack as the screen's back action.
        addBackPressCallback { viewModel.navBack() }
    }
}
