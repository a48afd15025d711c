/*
 * Navigation action from the reservation list to the reservation detail screen, carrying one
 * ReservationDetailArgs value. Each read of arguments builds a new Bundle with that value under
 * the key "data", and equality and hashing depend only on the carried args.
 */
package app.reservation.ui

import android.os.Bundle
import android.os.Parcelable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reservationDetail.model.ReservationDetailArgs
import androidx.navigation.NavDirections
import java.io.Serializable

internal class ActionFromReservationListToDetail(val args: ReservationDetailArgs) : NavDirections {
    override val actionId: Int = R.id.action_from_reservation_list_to_detail

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the declared class, not the instance, so every call takes the same
            // branch; Parcelable wins when both interfaces apply, and if neither does, reading
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(ReservationDetailArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReservationDetailArgs::class.java)) {
                result.putSerializable("data", this.args as Serializable)
            } else {
                throw UnsupportedOperationException("${ReservationDetailArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionFromReservationListToDetail

        if (args != other.args) return false

        return true
    }

    override fun hashCode(): Int {
        // Agrees with equals by using args alone.
        var result = args.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionFromReservationListToDetail(data=$args)"
    }
}
