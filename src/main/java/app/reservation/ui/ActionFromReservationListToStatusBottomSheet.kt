/*
 * Navigation action from the reservation list to the reservation status bottom sheet, holding one
 * ReservationStatusArgs. Reading arguments packs those args into a fresh Bundle under the key
 * "data"; two actions compare equal exactly when their args do.
 */
package app.reservation.ui

import android.os.Bundle
import android.os.Parcelable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusArgs
import androidx.navigation.NavDirections
import java.io.Serializable

public class ActionFromReservationListToStatusBottomSheet(
    public val args: ReservationStatusArgs,
) : NavDirections {
    public override val actionId: Int = R.id.action_from_reservation_list_to_status_bottom_sheet

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Decided by the static type ReservationStatusArgs, so the branch is fixed for all
            // instances; Parcelable is tried first, Serializable second, and a type implementing
            // neither makes every read of arguments throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ReservationStatusArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReservationStatusArgs::class.java)) {
                result.putSerializable("data", this.args as Serializable)
            } else {
                throw UnsupportedOperationException("${ReservationStatusArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ActionFromReservationListToStatusBottomSheet

        if (args != other.args) return false

        return true
    }

    public override fun hashCode(): Int {
        var result = args.hashCode()
        return result
    }

    /**
     * Prints only args; actionId is not part of the text.
     */
    public override fun toString(): String {
        return "ActionFromReservationListToStatusBottomSheet(data=$args)"
    }
}
