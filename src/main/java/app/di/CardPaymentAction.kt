/*
 * Describes navigation to the card payment destination as a NavDirections value. actionId names
 * the global graph action, and each read of arguments builds a new Bundle with the CardPaymentArgs
 * under the key "data", so whatever reads that Bundle must use the same key. Equality and hashing
 * look only at args.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs

class CardPaymentAction(
    val args: CardPaymentArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_card_payment_v2

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a type that implements both interfaces is stored as
            // Parcelable. The test is on the declared class, so every call takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(CardPaymentArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(CardPaymentArgs::class.java))
                    throw UnsupportedOperationException("${CardPaymentArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                result.putSerializable("data", this.args as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardPaymentAction) return false

        if (args != other.args) return false

        return true
    }

    override fun toString(): String = "ActionGlobalToCardPaymentV2(data=$args)"
}
