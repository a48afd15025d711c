/*
 * Wraps ReservationMapArgs for the global reservations action. Each time arguments is read, a new
 * Bundle receives args under "data", as Parcelable if the type allows, otherwise as Serializable.
 * equals and hashCode compare args only.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs

class ReservationsAction(
    val args: ReservationMapArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_reservations

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ReservationMapArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ReservationMapArgs::class.java))
                    // Thrown when ReservationMapArgs is neither Parcelable nor Serializable. It
                    // surfaces on reading arguments, not on construction.
                    throw UnsupportedOperationException("${ReservationMapArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                result.putSerializable("data", this.args as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationsAction) return false

        if (args != other.args) return false

        return true
    }

    /**
     * The label uses the graph action's name rather than the class name.
     */
    override fun toString(): String = "ActionGlobalToReservations(data=$args)"
}
