/*
 * Navigation action from the reservation detail screen to the status bottom sheet, carrying the
 * status arguments under the "data" key. A new Bundle is built on each read of arguments.
 */
package reservationdetail.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusArgs

data class ActionReservationDetailToStatusBottomSheet(
    val data: ReservationStatusArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_reservationDetail_to_statusBottomSheet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, not on the instance, so the branch is the same
            // for every call. Parcelable is tried first, so a type that implements both is stored
            // as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ReservationStatusArgs::class.java)) {
                result.putParcelable("data", data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReservationStatusArgs::class.java)) {
                result.putSerializable("data", data as Serializable)
            } else {
                // The failure surfaces when arguments is read, not when the action is constructed.
                throw UnsupportedOperationException(ReservationStatusArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
