/*
 * Passes a product id to the reservation map screen through an Android Parcel: writeToParcel
 * writes the single string and CREATOR reads it back, so both sides must keep the same field
 * order.
 */
package ru.galtano.mobile.ui.featureScreens.reservationMap.model

import android.os.Parcel
import android.os.Parcelable

class ReservationMapArgs(
	val productId : String
) : Parcelable
{
	companion object {
		@JvmField
		val CREATOR : Parcelable.Creator<ReservationMapArgs> = object : Parcelable.Creator<ReservationMapArgs> {
			override fun createFromParcel(parcel : Parcel) : ReservationMapArgs {
				// Throws via the assertion if the parcel yields a null string here.
				return ReservationMapArgs(
					parcel.readString()!!
				)
			}

			override fun newArray(size : Int) : Array<ReservationMapArgs?> {
				return arrayOfNulls(size)
			}
		}
	}

	override fun describeContents() : Int {
		return 0
	}

	override fun writeToParcel(dest : Parcel, flags : Int) {
		dest.writeString(productId)
	}
}
