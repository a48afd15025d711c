/*
 * Holds one promo's display data, optional promo code, and whether it belongs to a highlight.
 */
package app.promo2

import picture.PictureResizable

data class PromoDomain(
    val id: String,
    val imageDetailUrl: PictureResizable?,
    val picture: PictureResizable?,
    val name: String?,
    val description: String?,
    val promoCode: String?,
    val isHighlight: Boolean,
    val highlightId: String?
)
