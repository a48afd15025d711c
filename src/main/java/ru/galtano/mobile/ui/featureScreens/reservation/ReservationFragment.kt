/*
 * Shows the reservation Compose screen inside a Hilt fragment and links it to
 * ProductDetailViewModel. The view model's store state drives the screen, and each user action is
 * passed to a matching view model handler. One-off ReservationEffect values come back through
 * handleEffect, which navigates or publishes a result.
 */
package ru.galtano.mobile.ui.featureScreens.reservation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.reservation.ProductDetailViewModel
import app.reservation.ReservationScreen
import dagger.hilt.android.AndroidEntryPoint
import reservation.ReservationEffect
import ru.galtano.mobile.R
import systembars.SystemBarsController

@AndroidEntryPoint
internal class ReservationFragment : Hilt_ReservationFragment<ReservationEffect, ProductDetailViewModel>() {

    override val viewModel: ProductDetailViewModel by viewModels()

    override val systemBarsController: SystemBarsController = SystemBarsController.Preset.DEFAULT

    @Composable
    override fun Content() {
        val vm = viewModel
        // Collecting the store's state this way makes the screen recompose each time the store
        // emits a new value.
        val state by vm.store.state.collectAsState()

        ReservationScreen(
            state,
            { findNavController().navigateUp() },
            vm::handleNameChange,
            vm::handlePhoneChange,
            vm::handleEmailChange,
            vm::handleMakeReservation,
            vm::handlePlusQuantity,
            vm::handleMinusQuantity,
            vm::handleSuccessBottomSheetDismiss,
            vm::handleErrorButtonClick,
        )
    }

    override fun handleEffect(effect: ReservationEffect) {
        when (effect) {
            is ReservationEffect.Back -> findNavController().navigateUp()
            is ReservationEffect.Success -> {
                // A result is published only when the effect requests one; it uses the same string
                // as the request key and the bundle key, with value 1.
                if (effect.returnResult) {
                    val bundle = bundleOf(
                        "RESERVATION_RESULT_KEY" to 1
                    )
                    // The result goes to the activity's fragment manager, so a listener has to be
                    // registered there to receive it.
                    requireActivity().supportFragmentManager.setFragmentResult("RESERVATION_RESULT_KEY", bundle)
                }
                // Leave the reservation flow, removing the cart screen as well
                findNavController().popBackStack(R.id.cart_screen,true)
            }
        }
    }
}
