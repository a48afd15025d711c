/*
 * Wraps one product id as a Parcelable so it can travel in a Bundle, written and read back as a
 * single string.
 */
package ru.galtano.mobile.ui.featureScreens.similarProducts.model

import android.os.Parcel
import android.os.Parcelable

class SimilarProductsArgs(val bkProductId: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimilarProductsArgs> = object : Parcelable.Creator<SimilarProductsArgs> {
            // A null string read here throws at the !! check.
            override fun createFromParcel(parcel: Parcel): SimilarProductsArgs = SimilarProductsArgs(parcel.readString()!!)
            override fun newArray(size: Int): Array<SimilarProductsArgs?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) { dest.writeString(bkProductId) }
}
