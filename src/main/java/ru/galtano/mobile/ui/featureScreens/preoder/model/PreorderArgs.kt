/*
 * Passes the selected product id as a Parcelable that holds one string, so writeToParcel and
 * createFromParcel must agree on that single field.
 */
package ru.galtano.mobile.ui.featureScreens.preoder.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Объект содержит id выбранного продукта
 */
class PreorderArgs(
    val productId: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
    }

    companion object CREATOR : Parcelable.Creator<PreorderArgs> {
        override fun createFromParcel(parcel: Parcel): PreorderArgs {
            // The non-null assertion throws NullPointerException if the parcel holds null where
            // the id was expected.
            return PreorderArgs(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PreorderArgs?> {
            return arrayOfNulls(size)
        }
    }
}
