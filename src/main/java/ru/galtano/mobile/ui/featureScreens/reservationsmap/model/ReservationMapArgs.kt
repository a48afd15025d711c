/*
 * Carries a reservation's product details between screens as a Parcelable, writing and reading its
 * six fields by hand.
 */
package ru.galtano.mobile.ui.featureScreens.reservationsmap.model

import android.os.Parcel
import android.os.Parcelable

data class ReservationMapArgs(
    val reservationId: Int,
    val productId: String,
    val productTitle: String,
    val productImage: String,
    val productAuthors: String,
    val rating: Float,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Parcel values are positional, so this write order must match the read order in
     * createFromParcel exactly. Adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeInt(reservationId)
        writeString(productId)
        writeString(productTitle)
        writeString(productImage)
        writeString(productAuthors)
        writeFloat(rating)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservationMapArgs> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Each string is asserted non-null, so a parcel that holds a null in one of these
                // positions fails here with a NullPointerException.
                ReservationMapArgs(
                    reservationId = readInt(),
                    productId = readString()!!,
                    productTitle = readString()!!,
                    productImage = readString()!!,
                    productAuthors = readString()!!,
                    rating = readFloat()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ReservationMapArgs>(size)
        }
    }
}
