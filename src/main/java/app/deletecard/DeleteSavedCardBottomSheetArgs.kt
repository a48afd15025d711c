/*
 * Reads the saved-card argument out of a navigation Bundle and fails fast when it is absent or
 * null.
 */
package app.deletecard

import android.os.Bundle
import androidx.navigation.NavArgs
import helpers.ArgumentsChecker
import ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet.DeleteSavedCardArgs

/** Arguments of the delete-saved-card sheet: the card, under the key "data" (see ActionFromCardPaymentToDeleteSavedCardBottomSheet). */
data class DeleteSavedCardBottomSheetArgs(
    val args: DeleteSavedCardArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeleteSavedCardBottomSheetArgs {
            // A bundle without the "data" key throws here, before getParcelable is tried.
            if (!ArgumentsChecker.containsArgument(bundle, "bundle", DeleteSavedCardBottomSheetArgs::class.java, "data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // The single-argument getParcelable is deprecated on newer Android releases, hence the
            // suppression.
            @Suppress("DEPRECATION")
            val data = bundle.getParcelable<DeleteSavedCardArgs>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            // A key present with a null value has already thrown above, so args is never null.
            return DeleteSavedCardBottomSheetArgs(data)
        }
    }
}
