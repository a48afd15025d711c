/*
 * Describes the navigation from the basket to checkout for the navigation component. It packs the
 * checkout args into a bundle and compares actions by those args.
 */
package basket

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.checkout.model.CheckoutArgs

/**
 * The basket's action to the checkout; the args go under "data", as in the other checkout actions.
 */
class BasketToCheckoutAction(
    val args: CheckoutArgs,
) : NavDirections {
    override val actionId: Int = R.id.action_basketFragment_to_checkoutFragment

    /**
     * The bundle is built anew on each read. The branch depends on the CheckoutArgs class, not the
     * instance: Parcelable wins over Serializable, and a class that implements neither throws on
     * the first read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CheckoutArgs::class.java)) {
            result.putParcelable("data", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutArgs::class.java)) {
            result.putSerializable("data", this.args as Serializable)
        } else {
            throw UnsupportedOperationException(CheckoutArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Two actions with equal args are equal, which keeps this consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is BasketToCheckoutAction && args == other.args)

    override fun hashCode(): Int = args.hashCode()

    override fun toString(): String = "ActionBasketFragmentToCheckoutFragment(data=$args)"
}
