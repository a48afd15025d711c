package ru.galtano.mobile.model.remoteDataModels.event

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jsonapi.model.DtoType as JsonApiType
import ru.galtano.mobile.model.remoteDataModels.picture.PictureDto
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import ru.galtano.mobile.model.remoteDataModels.product.retail.ProductCardShopDto
import taldarel.Id
import taldarel.ToMany
import taldarel.ToOne
import java.util.Date

/**
 * An event (meeting) of v1/meetings/: its attributes, the shop it takes place in (and the shop it was
 * moved to) and its products (the "product" relationship, requested through include).
 */
@JsonClass(generateAdapter = true)
@JsonApiType(type = "meeting")
class EventDto(
    @Id
    val id: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "date")
    val date: Date? = null,
    @Json(name = "isOnline")
    val isOnline: Boolean? = null,
    @Json(name = "isCanceled")
    val isCanceled: Boolean? = null,
    @Json(name = "postponedDate")
    val postponedDate: Date? = null,
    @Json(name = "type")
    val typeCode: String? = null,
    @Json(name = "typeName")
    val typeName: String? = null,
    @Json(name = "previewPicture")
    val previewPicture: PictureDto? = null,
    @Json(name = "detailPicture")
    val detailPicture: PictureDto? = null,
    @Json(name = "detailWebPicture")
    val detailWebPicture: PictureDto? = null,
    @ToOne("shop")
    val shop: ProductCardShopDto? = null,
    @ToOne("postponedShop")
    val postponedShop: ProductCardShopDto? = null,
    @ToMany("product")
    val products: List<ProductDto>? = null,
)
