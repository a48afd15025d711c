package ru.galtano.mobile.ui.featureScreens.writereview.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.galtano.mobile.model.commonRepositories.product.GoodsType

/**
 * Аргументы экрана написания отзыва: товар, о котором пишут отзыв.
 */
@Parcelize
data class WriteReviewArgs(
    val productId: String,
    val productName: String,
    val productAuthors: String,
    val productImgUrl: String,
    val productType: GoodsType,
) : Parcelable
