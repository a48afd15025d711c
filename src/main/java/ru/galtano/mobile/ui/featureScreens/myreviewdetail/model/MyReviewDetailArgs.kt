package ru.galtano.mobile.ui.featureScreens.myreviewdetail.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * Аргументы экрана подробностей отзыва пользователя.
 */

@Parcelize
class MyReviewDetailArgs(
    val reviewUi: ReviewUiModel,
    val rating: Int,
    val productImage: String,
    val productTitle: String,
    val productAuthors: String,
    val hasRating: Boolean,
    val productId: Int,
    val isBook: Boolean,
) : Parcelable
