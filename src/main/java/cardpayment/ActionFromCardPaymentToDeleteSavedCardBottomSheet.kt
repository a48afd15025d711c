/*
 * Describes the move from the card payment screen through the action
 * R.id.action_fromCardPayment_to_deleteSavedCardBottomSheet and carries a DeleteSavedCardArgs
 * value. Being a data class, two instances with equal args compare equal.
 */
package cardpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet.DeleteSavedCardArgs
import java.io.Serializable

data class ActionFromCardPaymentToDeleteSavedCardBottomSheet(
    val data: DeleteSavedCardArgs
) : NavDirections {
    override val actionId: Int = R.id.action_fromCardPayment_to_deleteSavedCardBottomSheet

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(DeleteSavedCardArgs::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeleteSavedCardArgs::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                // Reached only if the type implements neither interface. The exception then
                // surfaces when arguments is read, not when this object is created.
                throw UnsupportedOperationException(DeleteSavedCardArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
