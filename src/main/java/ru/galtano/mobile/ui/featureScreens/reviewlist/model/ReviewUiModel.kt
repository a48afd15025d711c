/*
 * Holds one review ready for display: text, author, rating, vote counts and flags, publication
 * status, creation time and image URLs, plus an optional linked product.
 */
package ru.galtano.mobile.ui.featureScreens.reviewlist.model

import android.os.Parcelable
import app.core2.MoscowDate
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import app.range.PublicationStatus
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * Parcelize writes every constructor property except product, so a review restored from a Bundle
 * or saved state keeps all its fields but comes back with product set to null.
 */
@Parcelize
data class ReviewUiModel(
    val id: String,
    val author: String,
    val review: String,
    val likesCount: Int,
    val dislikesCount: Int,
    val isLiked: Boolean,
    val isDisliked: Boolean,
    val isVoteEnabled: Boolean,
    val createdAt: MoscowDate,
    val status: PublicationStatus,
    val rate: Int,
    // Not written to the parcel; comes back as null
    @IgnoredOnParcel
    val product: ProductDomain? = null,
    val imageList: List<String>,
) : Parcelable
