package app.mapping

import app.promo2.PromoDomain
import app.promo2.PromoModel
import picture.ImageSourceKind
import picture.PictureResizable
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDtoPromo
import ru.galtano.mobile.model.remoteDataModels.promo.PromoDto

/**
 * A promo without an id cannot be opened, so it fails the conversion.
 */
fun PromoDto.toPromoModel(): PromoModel = PromoModel(
    id = requireNotNull(id) { "PromoDto without id" },
    title = name.orEmpty(),
    previewText = previewText,
    detailText = detailText,
    previewImage = previewPicture?.toPicture(),
    detailImage = detailPicture?.toPicture(),
)

/**
 * The promo detail screen's promo: its pictures, name and text, the coupon as promo code and the
 * highlight (product selection) it shows, if any.
 */
fun PromoDto.toPromoDomain(): PromoDomain = PromoDomain(
    id = requireNotNull(id) { "PromoDto without id" },
    imageDetailUrl = detailPicture?.toPicture(),
    picture = previewPicture?.toPicture(),
    name = name,
    description = detailText,
    promoCode = properties?.coupon,
    isHighlight = properties?.isHighlight == true,
    highlightId = properties?.highlightId,
)

// A picture without a URL is left out; an unknown CDN type becomes UNKNOWN.
private fun PictureDtoPromo.toPicture(): PictureResizable? = url?.let {
    PictureResizable(it, ImageSourceKind.fromCdnType(cdnType.orEmpty()) ?: ImageSourceKind.UNKNOWN)
}
