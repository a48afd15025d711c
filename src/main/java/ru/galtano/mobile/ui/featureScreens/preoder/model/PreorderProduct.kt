/*
 * Holds one preordered item's display and price data and carries it across an Android Parcel. The
 * parcel is read by position, so createFromParcel must read the fields in exactly the order and
 * types that writeToParcel writes them. totalDiscount multiplies the per-unit saving by quantity:
 * a normal price of 500, a discount price of 400 and a quantity of 3 give 300.
 */
package ru.galtano.mobile.ui.featureScreens.preoder.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Объект предназначен для хранения данных предзаказанного товара
 */
data class PreorderProduct(
    val productId: String,
    val productImage: String,
    val authors: String,
    val title: String,
    val preorderDate: String,
    val normalPrice: Int,
    val discountPrice: Int,
    val weight: Int,
    val isBookmarked: Boolean,
    val quantity: Int,
    val appliedCoupon: String?,
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(productImage)
        dest.writeString(authors)
        dest.writeString(title)
        dest.writeString(preorderDate)
        dest.writeInt(normalPrice)
        dest.writeInt(discountPrice)
        dest.writeInt(weight)
        // The boolean travels as an int, and reading it back treats any nonzero value as true.
        dest.writeInt(if (isBookmarked) 1 else 0)
        dest.writeInt(quantity)
        // The coupon may be null, and it is the only field read back without a non-null assertion.
        dest.writeString(appliedCoupon)
    }

    /**
     * Сумма скидки с учётом количества товара
     */
    fun totalDiscount(): Int = (normalPrice - discountPrice) * quantity

    companion object CREATOR : Parcelable.Creator<PreorderProduct> {
        /**
         * This placeholder has blank strings, zero prices and quantity 1, so its totalDiscount is
         * 0.
         */
        val EMPTY = PreorderProduct("", "", "", "", "", 0, 0, 0, false, 1, null)

        override fun createFromParcel(parcel: Parcel): PreorderProduct {
            return PreorderProduct(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PreorderProduct?> {
            return arrayOfNulls(size)
        }
    }
}
