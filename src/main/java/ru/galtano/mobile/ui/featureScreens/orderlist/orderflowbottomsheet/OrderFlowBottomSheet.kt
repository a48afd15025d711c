package ru.galtano.mobile.ui.featureScreens.orderlist.orderflowbottomsheet

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.NavArgsLazy
import app.orderflow.OrderContent
import app.orderflow.OrderFlowBottomSheetArgs
import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment
import ui.DefaultViewModel

class OrderFlowBottomSheet : BaseBottomSheetDialogFragment<Any, DefaultViewModel>() {

    /**
     * Only there because the base class asks for a view model; this sheet keeps no state of its own.
     */
    override val viewModel: DefaultViewModel by viewModels()
    private val navArgs: OrderFlowBottomSheetArgs by NavArgsLazy(OrderFlowBottomSheetArgs::class) {
        // Throws IllegalStateException when the fragment was opened without an arguments bundle.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    @Composable
    override fun Content() {
        val order = navArgs.order
        OrderContent(
            order = order,
            onClick = { onBackPressed() },
        )
    }
}
