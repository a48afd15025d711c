/*
 * Models one line of a reserved order: its identifiers, quantity, title, weight and related
 * product, plus nested discount and price amounts. Every field is nullable and defaults to null,
 * so any subset of keys yields an instance.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import jsonapi.model.DtoType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto

@DtoType(type = "reservedOrderItem")
@JsonClass(generateAdapter = true)
class ReservedOrderItemDto(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "discount")
    val discount: Discount? = null,

    @Json(name = "externalId")
    val externalId: Int? = null,

    @Json(name = "price")
    val price: Price? = null,

    @Json(name = "quantity")
    val quantity: Int? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "weight")
    val weight: Int? = null,

    val product: ProductDto? = null

) {

    @JsonClass(generateAdapter = true)
    class Discount(

        @Json(name = "amount")
        val amount: Double? = null
    )

    @JsonClass(generateAdapter = true)
    class Price(

        @Json(name = "catalog")
        val catalog: Double? = null,

        @Json(name = "discounted")
        val discounted: Double? = null
    )
}
