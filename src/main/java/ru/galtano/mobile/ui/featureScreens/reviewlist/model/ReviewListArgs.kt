/*
 * Holds the Parcelable arguments for opening a review list: a product's id, image URL, title,
 * authors and goods type, plus the index that starts out selected.
 */
package ru.galtano.mobile.ui.featureScreens.reviewlist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.galtano.mobile.model.commonRepositories.product.GoodsType

@Parcelize
class ReviewListArgs(
    val productInfo: ProductInfo,
    val selectedIndex: Int,
) : Parcelable {
    @Parcelize
    class ProductInfo(
        val id: String,
        val imageUrl: String,
        val title: String,
        val authors: String,
        val productType: GoodsType,
    ) : Parcelable
}
