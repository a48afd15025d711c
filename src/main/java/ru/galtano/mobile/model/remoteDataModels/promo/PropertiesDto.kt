/*
 * Holds the nested settings of a PromoDto as one flat set of nullable fields, each defaulting to
 * null, so any key missing from the JSON is left null. The fields include ids and id lists,
 * Boolean display flags, coupon and tag strings, several PictureDtoPromo images, and a group of
 * highlight fields for banner text, pictures, links and promocode lists.
 */
package ru.galtano.mobile.model.remoteDataModels.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDtoPromo

@JsonClass(generateAdapter = true)
class PropertiesDto(
    @Json(name = "selectionId")
    val selectionId: Int? = null,
    @Json(name = "condition")
    val condition: String? = null,
    @Json(name = "howToUse")
    val howToUse: String? = null,
    @Json(name = "delivery")
    val delivery: String? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "discountType")
    val discountType: String? = null,
    @Json(name = "discountId")
    val discountId: Int? = null,
    @Json(name = "actionCategoriesId")
    val actionCategoriesId: List<Int>? = null,
    @Json(name = "actionAuthorsId")
    val actionAuthorsId: List<Int>? = null,
    @Json(name = "isShowReaderChoose")
    val isShowReaderChoose: Boolean? = null,
    @Json(name = "isShowNew")
    val isShowNew: Boolean? = null,
    @Json(name = "isShowBest")
    val isShowBest: Boolean? = null,
    @Json(name = "isSendPromocode")
    val isSendPromocode: Boolean? = null,
    @Json(name = "coupon")
    val coupon: String? = null,
    @Json(name = "tags")
    val tags: List<String>? = null,
    @Json(name = "emailPicture")
    val emailPicture: PictureDtoPromo? = null,
    @Json(name = "nameMobile")
    val nameMobile: String? = null,
    @Json(name = "bannerMobilePicture")
    val bannerMobilePicture: PictureDtoPromo? = null,
    @Json(name = "isHighlight")
    val isHighlight: Boolean? = null,
    @Json(name = "highlightId")
    val highlightId: String? = null,
    @Json(name = "highlightTheme")
    val highlightTheme: String? = null,
    @Json(name = "highlightTermTitle")
    val highlightTermTitle: String? = null,
    @Json(name = "highlightTermPreviewText")
    val highlightTermPreviewText: String? = null,
    @Json(name = "highlightBannerDesktop")
    val highlightBannerDesktop: PictureDtoPromo? = null,
    @Json(name = "highlightBannerMobile")
    val highlightBannerMobile: PictureDtoPromo? = null,
    @Json(name = "highlightBannerUrl")
    val highlightBannerUrl: String? = null,
    @Json(name = "highlightButtonText")
    val highlightButtonText: String? = null,
    @Json(name = "highlightButtonUrl")
    val highlightButtonUrl: String? = null,
    @Json(name = "highlightPromocode")
    val highlightPromocode: List<String>? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "bannerConditionsPicture")
    val bannerConditionsPicture: PictureDtoPromo? = null,
    @Json(name = "highlightPromocodeDesktop")
    val highlightPromocodeDesktop: List<String>? = null,
    @Json(name = "mobileImg")
    val mobileImg: PictureDtoPromo? = null,
)
