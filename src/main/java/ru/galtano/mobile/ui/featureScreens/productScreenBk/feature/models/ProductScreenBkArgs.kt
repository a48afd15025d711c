/*
 * Carries arguments into the product screen as a Parcelable sealed hierarchy whose one variant,
 * SimilarProducts, holds a single Int product id. The variant writes that int to the parcel and
 * its creator reads it back in the same order, so any added field must go into both at the same
 * position.
 */
package ru.galtano.mobile.ui.featureScreens.productScreenBk.feature.models

import android.os.Parcel
import android.os.Parcelable

sealed class ProductScreenBkArgs: Parcelable {
    class SimilarProducts(val productId: Int) : ProductScreenBkArgs() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(productId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SimilarProducts> = SimilarProductsCreator()
        }

        private class SimilarProductsCreator :
            Parcelable.Creator<SimilarProducts> {
            override fun createFromParcel(source: Parcel): SimilarProducts {
                return SimilarProducts(
                    productId = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<SimilarProducts?> {
                return arrayOfNulls(size)
            }
        }
    }
}
