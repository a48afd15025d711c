package ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import deletecard.DeleteSavedCardBottomSheet
import app.deletecard.DeleteSavedCardBottomSheetArgs
import ui.BaseViewModel
import ui.DefaultViewModel

@AndroidEntryPoint
class DeleteSavedCardBottomSheet : BaseComposeBottomSheet() {

    /**
     * This sheet has no state of its own, so the default view model only fills the base class's
     * requirement.
     */
    override val viewModel: BaseViewModel by viewModels<DefaultViewModel>()

    /**
     * navArgs reads the fragment's arguments lazily, so touch it only after the fragment has
     * arguments.
     */
    private val args: DeleteSavedCardBottomSheetArgs by navArgs()

    @Composable
    override fun Content() {
        DeleteSavedCardBottomSheet(
            args = args.args,
            onDialogClose = { dismiss() },
            deleteCard = { dismiss() }
        )
    }
}
