package ru.galtano.mobile.ui.featureScreens.certificateCheckout.solmeZoBottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import solmezo.SolmeZoBottomSheetFragmentArgs
import solmezo.SolmeZoState
import solmezo.solmeZoBottomSheetContent

import ui.BaseViewModel
import ui.DefaultViewModel

import oi.SoftInputState

import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment

class SolmeZoBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val viewModel: BaseViewModel by viewModels<DefaultViewModel>()

    override val softInputState: SoftInputState
        get() = SoftInputState.Presets.DEFAULT

    private val navArgs: SolmeZoBottomSheetFragmentArgs by navArgs()

    /**
     * Lazy because viewLifecycleOwner throws before the view exists; first access must happen from
     * Content, after view creation.
     */
    private val uiState by lazy {
        viewModel.viewState.solmeZoBottomSheetUiState(navArgs.customValue, viewLifecycleOwner, ::sendAction)
    }

    @Composable
    override fun Content() {
        // Cast assumes this state flow only emits SolmeZoState; any other state type
        // throws ClassCastException.
        val state = uiState.collectAsState().value as SolmeZoState
        // The apply click passes customValue from this composition's state.
        solmeZoBottomSheetContent(state, ::emitAction) { onApplyButtonClick(state.customValue) }
    }
}
