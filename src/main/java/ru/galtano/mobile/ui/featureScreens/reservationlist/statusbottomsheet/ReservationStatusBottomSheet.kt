/*
 * Shows a bottom sheet whose Compose content draws a StepProgress for the reservation status
 * received through navigation arguments.
 */
package ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment
import app.ui.stepper.StepProgress
import ui.DefaultViewModel

class ReservationStatusBottomSheet : BaseBottomSheetDialogFragment<Any, DefaultViewModel>() {
    override val viewModel by viewModels<DefaultViewModel>()

    /**
     * Resolved lazily from the fragment's arguments, so it is first read only when Content runs.
     */
    private val args by navArgs<ReservationStatusBottomSheetArgs>()

    @Composable
    override fun Content() {
        val currentArgs = args

        StepProgress(
            currentStatus = currentArgs.args.currentStatus,
        )
    }
}
