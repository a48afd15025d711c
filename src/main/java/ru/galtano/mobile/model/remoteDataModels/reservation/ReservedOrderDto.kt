/*
 * Models a reserved order as nullable fields tied to JSON keys through @Json, with its cost,
 * customer, delivery and recipient details held in the nested classes that the adapters below read
 * and write. Every @Json field defaults to null, so an object built from JSON that lacks any of
 * those keys still constructs, with those fields left null.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import jsonapi.model.DtoType
import app.core2.MoscowDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.galtano.mobile.model.remoteDataModels.product.retail.ProductCardShopDto

@DtoType(type = "reservedOrder")
@JsonClass(generateAdapter = true)
class ReservedOrderDto(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "cost")
    val cost: Cost? = null,

    @Json(name = "customer")
    val customer: Customer? = null,

    @Json(name = "delivery")
    val delivery: Delivery? = null,

    @Json(name = "number")
    val number: Int? = null,

    @Json(name = "recipient")
    val recipient: Recipient? = null,

    @Json(name = "status")
    val status: String? = null,

    @Json(name = "statusAt")
    val statusAt: MoscowDate? = null,

    @Json(name = "storageTo")
    val storageTo: MoscowDate? = null,

    @Json(name = "updatedAt")
    val updatedAt: MoscowDate? = null,

    @Json(name = "createdAt")
    val createdAt: MoscowDate? = null,

    @Json(name = "weight")
    val weight: Int? = null,

    val reservedItems: List<ReservedOrderItemDto>?,
    val shop: ProductCardShopDto?

) {

    /**
     * total is a Double, so it holds a binary floating-point amount rather than an exact decimal.
     */
    @JsonClass(generateAdapter = true)
    class Cost(

        @Json(name = "total")
        val total: Double? = null
    )

    @JsonClass(generateAdapter = true)
    class Customer(

        @Json(name = "userId")
        val userId: Int? = null
    )

    /**
     * pickPointId and serviceId are independent; either one can be null while the other is set.
     */
    @JsonClass(generateAdapter = true)
    class Delivery(

        @Json(name = "pickPointId")
        val pickPointId: String? = null,

        @Json(name = "serviceId")
        val serviceId: Int? = null
    )

    @JsonClass(generateAdapter = true)
    class Recipient(

        @Json(name = "email")
        val email: String? = null,

        @Json(name = "fullName")
        val fullName: String? = null,

        @Json(name = "phone")
        val phone: String? = null
    )
}
