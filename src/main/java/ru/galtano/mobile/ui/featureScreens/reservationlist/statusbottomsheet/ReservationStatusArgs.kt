/*
 * Writes a reservation status into a Parcel as its enum constant name and rebuilds it from that
 * name on read.
 */
package ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet

import android.os.Parcel
import android.os.Parcelable
import app.group.ReservedOrderStatus

class ReservationStatusArgs(
    val currentStatus: ReservedOrderStatus,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Storing the name rather than the ordinal keeps the value correct if constants are
        // reordered, but renaming a constant breaks reading.
        dest.writeString(currentStatus.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationStatusArgs> =
            object : Parcelable.Creator<ReservationStatusArgs> {
                override fun createFromParcel(parcel: Parcel): ReservationStatusArgs =
                    ReservationStatusArgs(
                        currentStatus = ReservedOrderStatus.valueOf(parcel.readString()!!),
                    )

                override fun newArray(size: Int): Array<ReservationStatusArgs?> = arrayOfNulls(size)
            }
    }
}
