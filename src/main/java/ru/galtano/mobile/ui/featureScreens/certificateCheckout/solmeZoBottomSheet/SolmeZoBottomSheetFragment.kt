package ru.galtano.mobile.ui.featureScreens.certificateCheckout.solmeZoBottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import solmezo.SolmeZoBottomSheetFragmentArgs
import solmezo.SolmeZoState
import solmezo.SolmeZoBottomSheetContent

import ui.DefaultViewModel

import keyboard.SoftInputMode

import ru.galtano.mobile.ui.base.BaseBottomSheetDialogFragment

class SolmeZoBottomSheetFragment : BaseBottomSheetDialogFragment<Any, DefaultViewModel>() {

    override val viewModel: DefaultViewModel by viewModels()

    override val softInputState: SoftInputMode
        get() = SoftInputMode.Unspecified

    private val navArgs: SolmeZoBottomSheetFragmentArgs by navArgs()

    /**
     * Lazy because the arguments are read on first use, from Content. The field starts with the
     * amount entered before, empty when there is none.
     */
    private val uiState by lazy {
        MutableStateFlow(SolmeZoState(TextFieldValue(navArgs.customValue.takeIf { it > 0 }?.toString() ?: "")))
    }

    @Composable
    override fun Content() {
        val state = uiState.collectAsState().value
        // The apply click (enabled only for a valid amount) passes the amount of this composition's state.
        SolmeZoBottomSheetContent(state, { uiState.value = SolmeZoState(it) }) { onApplyButtonClick(state.value.text.toInt()) }
    }

    /** Hands the amount to the certificate checkout (its result listener) and closes the sheet. */
    private fun onApplyButtonClick(customValue: Int) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "APPLY_CUSTOM_CERTIFICATE_VALUE_RESULT_KEY",
            bundleOf("APPLY_CUSTOM_CERTIFICATE_VALUE_RESULT_KEY" to customValue),
        )
        dismiss()
    }
}
