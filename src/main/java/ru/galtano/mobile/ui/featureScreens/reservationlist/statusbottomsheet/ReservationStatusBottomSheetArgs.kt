/*
 * Unpacks the reservation status sheet's required "data" Parcelable from a navigation Bundle into
 * ReservationStatusBottomSheetArgs, throwing IllegalArgumentException when it is absent or null.
 */
package ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the reservation status sheet: the required "data" argument that
 * ReservedOrderStatusBottomSheetAction and ActionFromReservationListToStatusBottomSheet put.
 */
data class ReservationStatusBottomSheetArgs(
    val args: ReservationStatusArgs
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationStatusBottomSheetArgs {
            // Must precede getParcelable so ReservationStatusArgs is unparcelled with the app's
            // class loader.
            bundle.classLoader = ReservationStatusBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            // A key present but null passes the first check and throws here.
            val data = bundle.getParcelable<ReservationStatusArgs>("data")
                ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
            return ReservationStatusBottomSheetArgs(data)
        }
    }
}
