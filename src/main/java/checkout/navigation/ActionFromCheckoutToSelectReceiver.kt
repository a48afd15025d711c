/*
 * Wraps a SelectReceiverArgs value as a navigation action whose arguments getter builds a new
 * Bundle on each read, with the value stored under "data".
 */
package checkout.navigation

import android.os.Bundle
import android.os.Parcelable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverArgs
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionFromCheckoutToSelectReceiver(
        val data: SelectReceiverArgs
) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_selectReceiverFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, judged from the declared class, so a type
        // implementing neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(SelectReceiverArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SelectReceiverArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(SelectReceiverArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
