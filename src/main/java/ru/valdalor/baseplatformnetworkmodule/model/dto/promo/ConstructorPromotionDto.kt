/*
 * Holds one promotion as the JSON:API type "promotion". Its attributes arrive under their JSON
 * names, while bannerImageMobile, mainImageAdaptive and page have no @Json name, like the
 * relationships the class comment lists. Every field except id has a default, so a missing
 * attribute leaves null, or an empty direction list.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.promo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import jsonapi.model.DtoType
import ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.ConstructorPageDto

/**
 * A promotion of the page constructor, as PromotionMapper turns it into a PromoCard; the images and
 * the page are relationships.
 */
@DtoType(type = "promotion")
@JsonClass(generateAdapter = true)
data class ConstructorPromotionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "activeFrom") val activeFrom: Date? = null,
    @Json(name = "activeTo") val activeTo: Date? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "direction") val direction: List<String> = emptyList(),
    @Json(name = "foreignId") val foreignId: String? = null,
    @Json(name = "priority") val priority: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "targetAuditory") val targetAuditory: String? = null,
    @Json(name = "advertisementMarker") val advertisementMarker: AdvertisementMarker? = null,
    val bannerImageMobile: FileDto? = null,
    val mainImageAdaptive: FileDto? = null,
    val page: ConstructorPageDto? = null,
) {
    /**
     * Holds the advertiser and its description, both nullable. The whole marker stays null when
     * the promotion has no advertisementMarker attribute.
     */
    @JsonClass(generateAdapter = true)
    data class AdvertisementMarker(
        @Json(name = "advertiser") val advertiser: String? = null,
        @Json(name = "description") val description: String? = null,
    )
}
