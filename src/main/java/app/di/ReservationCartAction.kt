/*
 * Carries ReservationArgs to the reservation cart destination. actionId points at the global graph
 * action, and arguments writes args under the key "data" into a Bundle created fresh on each call.
 * Actions with equal args compare equal and share a hash code.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reservation.model.ReservationArgs

class ReservationCartAction(
    val args: ReservationArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_reservationCart

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Checked against the declared class, so the outcome is fixed for every call. A type
            // implementing both interfaces is stored through putParcelable.
            if (Parcelable::class.java.isAssignableFrom(ReservationArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ReservationArgs::class.java))
                    throw UnsupportedOperationException("${ReservationArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                result.putSerializable("data", this.args as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationCartAction) return false

        if (args != other.args) return false

        return true
    }

    /**
     * The printed name follows the graph action, not this class.
     */
    override fun toString(): String = "ActionGlobalToReservationCart(data=$args)"
}
