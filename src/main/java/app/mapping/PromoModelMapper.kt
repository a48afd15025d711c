package app.mapping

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

// A picture without a URL is left out; an unknown CDN type becomes UNKNOWN.
private fun PictureDtoPromo.toPicture(): PictureResizable? = url?.let {
    PictureResizable(it, ImageSourceKind.fromCdnType(cdnType.orEmpty()) ?: ImageSourceKind.UNKNOWN)
}
