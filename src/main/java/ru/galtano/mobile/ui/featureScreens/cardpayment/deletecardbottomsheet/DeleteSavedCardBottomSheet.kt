/*
 * Shows a Compose bottom sheet for deleting a saved card, built from this fragment's navigation
 * arguments. Closing the sheet only dismisses it. Confirming posts the card id as a fragment
 * result under the DELETE_SAVED_CARD_CONFIRM key on the activity's fragment manager, and only then
 * dismisses, so the result is set before the sheet goes away.
 */
package ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet

import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import deletecard.DeleteSavedCardBottomSheet
import app.deletecard.DeleteSavedCardBottomSheetArgs
import ui.DefaultViewModel

@AndroidEntryPoint
class DeleteSavedCardBottomSheet : Hilt_DeleteSavedCardBottomSheet<Any, DefaultViewModel>() {

    override val viewModel: DefaultViewModel by viewModels()

    private val args: DeleteSavedCardBottomSheetArgs by navArgs()

    @Composable
    override fun Content() {
        DeleteSavedCardBottomSheet(
            args = args.args,
            onDialogClose = { dismiss() },
            deleteCard = {
                // The card payment screen listens on the activity's fragment manager and deletes the card.
                requireActivity().supportFragmentManager.setFragmentResult("DELETE_SAVED_CARD_CONFIRM", bundleOf("DELETE_SAVED_CARD_CONFIRM" to args.args.id))
                dismiss()
            }
        )
    }
}
