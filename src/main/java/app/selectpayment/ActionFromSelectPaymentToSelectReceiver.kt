/*
 * Builds the navigation action that leads to the select receiver screen and carries one
 * SelectReceiverArgs value. actionId names the action, and arguments packs data into a fresh
 * Bundle on each read, choosing Parcelable or Serializable storage by checking the argument type
 * at runtime.
 */
package app.selectpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.selectreceiver.SelectReceiverArgs

// navigation action to go from select payment screen to select receiver screen.
public data class ActionFromSelectPaymentToSelectReceiver(
  public val `data`: SelectReceiverArgs
) : NavDirections {
  override public val actionId: Int
    get() = R.id.action_from_selectPayment_to_selectReceiver

  override public val arguments: Bundle
    get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored as Parcelable
        // under the key "data".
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
