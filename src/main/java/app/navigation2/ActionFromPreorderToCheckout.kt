/*
 * Wraps checkout arguments as a navigation action with a fixed action id, building a new Bundle
 * with the arguments under the key "data" each time arguments is read; equality, hashing and the
 * string form depend only on args.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.checkout.model.CheckoutArgs
import androidx.navigation.NavDirections

public class ActionFromPreorderToCheckout(
    public val args: CheckoutArgs,
) : NavDirections {
    override val actionId: Int = R.id.action_from_preorder_to_checkout

    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is on the declared class, so every instance takes the same branch; Parcelable
        // is tested first, so a type implementing both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CheckoutArgs::class.java)) {
            result.putParcelable("data", this.args as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutArgs::class.java)) {
            result.putSerializable("data", this.args as Serializable)
        } else {
            // Reading arguments throws here when CheckoutArgs implements neither interface.
            throw UnsupportedOperationException(CheckoutArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionFromPreorderToCheckout) return false
        if (this.args != other.args) return false
        return true
    }

    /**
     * Agrees with equals, which compares only args, so equal actions hash alike.
     */
    override fun hashCode(): Int = args.hashCode()

    override fun toString(): String = "ActionFromPreorderToCheckout(data=$args)"
}
