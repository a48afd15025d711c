/*
 * Carries one reservation id between screens by writing it into an Android Parcel and reading it
 * back through CREATOR; both sides handle exactly one string, so any added field must be written
 * and read in the same order.
 */
package ru.galtano.mobile.ui.featureScreens.reservationDetail.model

import android.os.Parcel
import android.os.Parcelable

class ReservationDetailArgs(
	val reservationId : String
) : Parcelable
{
	companion object {
		@JvmField
		val CREATOR : Parcelable.Creator<ReservationDetailArgs> = object : Parcelable.Creator<ReservationDetailArgs> {
			override fun createFromParcel(parcel : Parcel) : ReservationDetailArgs {
				return ReservationDetailArgs(
					parcel.readString()!!
				)
			}

			override fun newArray(size : Int) : Array<ReservationDetailArgs?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents() : Int {
		return 0
	}

	override fun writeToParcel(dest : Parcel, flags : Int) {
		dest.writeString(reservationId)
	}
}
