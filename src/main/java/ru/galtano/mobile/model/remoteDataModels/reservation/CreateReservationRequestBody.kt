/*
 * Describes the JSON body sent to create a reservation: one customer, one delivery choice, a list
 * of items and a recipient, each a nested class mapped to its own JSON object. Every property is
 * non-nullable, so the paired adapters reject a key that is null or absent when reading.
 */
package ru.galtano.mobile.model.remoteDataModels.reservation

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

@GenerateAdapterAnnotation(generateAdapter = true)
class CreateReservationRequestBody(
    @JsonNameAnnotation(name = "customer")
    val customer: Customer,
    @JsonNameAnnotation(name = "delivery")
    val delivery: Delivery,
    @JsonNameAnnotation(name = "items")
    val items: List<Item>,
    @JsonNameAnnotation(name = "recipient")
    val recipient: Recipient
) {
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Customer(
        @JsonNameAnnotation(name = "userId")
        val userId: String
    )

    @GenerateAdapterAnnotation(generateAdapter = true)
    class Delivery(
        @JsonNameAnnotation(name = "locationId")
        val locationId: String,
        @JsonNameAnnotation(name = "pickPointId")
        val pickPointId: String
    )

    /**
     * Prices travel as strings while productId, quantity and weight are Int, so a fractional or
     * out-of-range number for those three fails to parse instead of being rounded.
     */
    @GenerateAdapterAnnotation(generateAdapter = true)
    class Item(
        @JsonNameAnnotation(name = "catalogPrice")
        val catalogPrice: String,
        @JsonNameAnnotation(name = "price")
        val price: String,
        @JsonNameAnnotation(name = "productId")
        val productId: Int,
        @JsonNameAnnotation(name = "productName")
        val productName: String,
        @JsonNameAnnotation(name = "quantity")
        val quantity: Int,
        @JsonNameAnnotation(name = "weight")
        val weight: Int
    )

    @GenerateAdapterAnnotation(generateAdapter = true)
    class Recipient(
        @JsonNameAnnotation(name = "email")
        val email: String,
        @JsonNameAnnotation(name = "fullName")
        val fullName: String,
        @JsonNameAnnotation(name = "phone")
        val phone: String
    )
}
