package app.promo2

import picture.PictureResizable

/**
 * A store promo (page-sale), as PromoDto.toPromoModel builds it. title is the promo's name, or an
 * empty string when it has none.
 */
data class PromoModel(
    val id: String,
    val title: String,
    val previewText: String?,
    val detailText: String?,
    val previewImage: PictureResizable?,
    val detailImage: PictureResizable?,
)
