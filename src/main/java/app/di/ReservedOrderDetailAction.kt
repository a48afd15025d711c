/*
 * Describes navigation to the reserved order detail screen with a ReservationDetailArgs payload.
 * arguments builds a new Bundle per read, storing the payload under "data". Two instances are
 * equal exactly when their args are equal, and the hash comes from args too.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reservationDetail.model.ReservationDetailArgs

class ReservedOrderDetailAction(
    val args: ReservationDetailArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_reservedOrderDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is preferred over Serializable. The choice depends on the declared class,
            // not on the runtime object, so it never changes between calls.
            if (Parcelable::class.java.isAssignableFrom(ReservationDetailArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ReservationDetailArgs::class.java))
                    throw UnsupportedOperationException("${ReservationDetailArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                result.putSerializable("data", this.args as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservedOrderDetailAction) return false

        if (args != other.args) return false

        return true
    }

    /**
     * The string names the graph action, not the class.
     */
    override fun toString(): String = "ActionGlobalToReservedOrderDetail(data=$args)"
}
