/*
 * Parcelable arguments holding an order id, an enabled flag and an amount.
 */
package ru.galtano.mobile.ui.featureScreens.certificateZenriMex.model

import android.os.Parcel
import android.os.Parcelable

class CertificateZenriMexArgs(
    val orderId: String,
    val enabled: Boolean,
    val amount: Double
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here (string, int, double) must match the read order in createFromParcel, or
     * values are misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        // Boolean is stored as an int: true writes 1, false writes 0.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeDouble(amount)
    }

    companion object CREATOR : Parcelable.Creator<CertificateZenriMexArgs> {
        /**
         * Any nonzero int reads back as true, so 1 restores enabled and 0 restores disabled.
         */
        override fun createFromParcel(parcel: Parcel): CertificateZenriMexArgs =
            CertificateZenriMexArgs(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readDouble()
            )
        override fun newArray(size: Int): Array<CertificateZenriMexArgs?> = arrayOfNulls(size)
    }
}
