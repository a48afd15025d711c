/*
 * Carries one flag through a Parcel: writeToParcel stores it as an int, and CREATOR rebuilds the
 * args from that int.
 */
package ru.galtano.mobile.ui.featureScreens.selectpayment

import android.os.Parcel
import android.os.Parcelable

class SelectPaymentArgs(
    val calledFromCheckout: Boolean,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SelectPaymentArgs> {
        override fun createFromParcel(parcel: Parcel): SelectPaymentArgs {
            // Any nonzero int is read back as true, so the 1 written for true restores true and 0
            // restores false.
            return SelectPaymentArgs(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SelectPaymentArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // calledFromCheckout is stored as 1 or 0.
        dest.writeInt(if (calledFromCheckout) 1 else 0)
    }
}
