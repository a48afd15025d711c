/*
 * Hosts the cancel-order Compose screen in a Hilt fragment. Content collects the view model's
 * event handler state and passes it to DetailScreen, along with callbacks that send reason picks,
 * free-text reason edits and the cancel action to the view model. handleEvent reacts to a Rejected
 * result by handing the reason back to the caller and leaving the screen.
 */
package ru.galtano.mobile.ui.featureScreens.cancelorder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.cancelorder.DetailScreen
import app.ui.cancelorder.DetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.cancel.CancelResult
import ru.galtano.mobile.ui.base.BaseFragment
import systembars.SystemBarsController

@AndroidEntryPoint
class CancelOrderFragment : Hilt_CancelOrderFragment<CancelResult, DetailViewModel>() {
    override val viewModel: DetailViewModel by viewModels()

    @Composable
    override fun Content() {
        val state by viewModel.eventHandler.state.collectAsState()
        DetailScreen(
            state = state,
            onBack = { findNavController().popBackStack() },
            onCancelOrder = viewModel::cancelOrder,
            onReasonClick = viewModel::handleReasonClick,
            onAnotherReasonChange = viewModel::handleAnotherReasonTextChanged,
        )
    }

    override fun handleEvent(event: CancelResult) {
        when (event) {
            is CancelResult.Rejected -> {
                // The same literal serves as the bundle key here and as the request key below, so
                // a listener must read the reason under that key.
                val result = bundleOf("CANCEL_ORDER_REASON_RESULT_KEY" to event.reason)
                requireActivity().supportFragmentManager.setFragmentResult("CANCEL_ORDER_REASON_RESULT_KEY", result)
                // The result is set on the activity's fragment manager before popping, so a
                // listener registered there with this key receives it.
                findNavController().popBackStack()
            }
        }
    }

    override val systemBarsController = SystemBarsController.Preset.SYSTEM_BARS_COMPOSE_CONTROLLER
}
