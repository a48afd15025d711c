/*
 * Describes how the product screen is opened: either from a link or from a source kind. It travels
 * as a Parcelable navigation argument.
 */
package ru.galtano.mobile.ui.featureScreens.productScreen.feature.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProductScreenArgs : Parcelable {
    @Parcelize
    class ByLink(
        val link: String
    ) : ProductScreenArgs()

    sealed class BySourceType : ProductScreenArgs() {
        @Parcelize
        data object DiscountedProducts: BySourceType()

        @Parcelize
        data object WatchedProducts: BySourceType()

        @Parcelize
        data class SimilarProducts(
            val platformProductId: String
        ): BySourceType()
    }
}
