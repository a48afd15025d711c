package ru.galtano.mobile.ui.featureScreens.orderlist.orderflowbottomsheet

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import navigation.LazyArgs
import orderflow.OrderContent
import app.orderflow.OrderFlowBottomSheetArgs
import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment
import ui.BaseViewModel
import ui.DefaultViewModel

class OrderFlowBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Only returned by getViewModel for the base class; this sheet keeps no state of its own.
     */
    private val viewModel: DefaultViewModel by viewModels()
    private val navArgs: OrderFlowBottomSheetArgs by LazyArgs(OrderFlowBottomSheetArgs::class) {
        // Throws IllegalStateException when the fragment was opened without an arguments bundle.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    @Composable
    override fun Content() {
        val order = navArgs.order
        OrderContent(
            order = order,
            onClickable = { onBackPressed() },
        )
    }

    override fun getViewModel(): BaseViewModel = viewModel

}
