/*
 * Opens the reserved order status bottom sheet with a ReservationStatusArgs value. Each read of
 * arguments yields a new Bundle whose "data" entry holds args, stored as Parcelable if possible,
 * else as Serializable. Equality and hashing rest solely on args.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.galtano.mobile.R
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusArgs

class ReservedOrderStatusBottomSheetAction(
    val args: ReservationStatusArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_to_reservedOrderStatusBottomSheet

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ReservationStatusArgs::class.java)) {
                result.putParcelable("data", this.args as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ReservationStatusArgs::class.java))
                    // Reached only when ReservationStatusArgs implements neither interface. The
                    // exception names the class and is raised when arguments is read.
                    throw UnsupportedOperationException("${ReservationStatusArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                result.putSerializable("data", this.args as Serializable)
            }
            return result
        }

    override fun hashCode(): Int {
        return args.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservedOrderStatusBottomSheetAction) return false

        if (args != other.args) return false

        return true
    }

    /**
     * The log label follows the graph action id's name rather than this class's name.
     */
    override fun toString(): String = "ActionGlobalToReservedOrderStatusBottomSheet(data=$args)"
}
