/*
 * Carries an order id and an enabled flag inside a Parcel: writeToParcel writes the fields and
 * CREATOR reads them back in the same order.
 */
package ru.galtano.mobile.ui.featureScreens.sbpPayment.model

import android.os.Parcel
import android.os.Parcelable

class SbpPaymentArgs(
	val orderId: String,
	val enabled: Boolean
) : Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(orderId)
		// The flag is stored as the Int 1 or 0, and createFromParcel treats any nonzero value as
		// true.
		dest.writeInt(if (enabled) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SbpPaymentArgs> = object : Parcelable.Creator<SbpPaymentArgs> {
			override fun createFromParcel(parcel: Parcel): SbpPaymentArgs {
				// Reads must follow the write order, string then Int, and readString()!! throws if
				// a null string was read.
				return SbpPaymentArgs(
					orderId = parcel.readString()!!,
					enabled = parcel.readInt() != 0
				)
			}

			override fun newArray(size: Int): Array<SbpPaymentArgs?> {
				return arrayOfNulls(size)
			}
		}
	}
}
