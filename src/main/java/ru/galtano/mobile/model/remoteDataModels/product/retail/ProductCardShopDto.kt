/*
 * Holds the shop data that a product card receives as JSON, with nested classes for the location
 * and its coordinates, opening hours, the map pin image and the metro station. Every property is
 * nullable and defaults to null, so any key may be missing from the payload. The adapters for
 * these classes fall back to those defaults when a key is absent.
 */
package ru.galtano.mobile.model.remoteDataModels.product.retail

import jsonapi.model.DtoType as PolymorphicLabel

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Each class marked generateAdapter = true gets a Moshi adapter class. DtoType attaches the type
 * label "store" to this class.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@PolymorphicLabel(type = "store")
class ProductCardShopDto(
    @param:JsonNameAnnotation(name = "id")
    val id: String? = null,
    @param:JsonNameAnnotation(name = "brand")
    val brand: String? = null,
    @param:JsonNameAnnotation(name = "isReserveUsage")
    val isReserveUsage: Boolean? = null,
    @param:JsonNameAnnotation(name = "location")
    val location: Location? = null,
    @param:JsonNameAnnotation(name = "name")
    val name: String? = null,
    @param:JsonNameAnnotation(name = "openingHours")
    val openingHours: List<OpeningHour?>? = null,
    @param:JsonNameAnnotation(name = "pinImage")
    val pinImage: PinImage? = null,
    val metro: MetroDto? = null
) {

    @GenerateAdapterAnnotation(generateAdapter = true)
    class Location(
        @param:JsonNameAnnotation(name = "address")
        val address: String? = null,
        @param:JsonNameAnnotation(name = "city")
        val city: String? = null,
        @param:JsonNameAnnotation(name = "coordinates")
        val coordinates: Coordinates? = null,
        @param:JsonNameAnnotation(name = "id")
        val id: String? = null,
        @param:JsonNameAnnotation(name = "region")
        val region: String? = null
    ) {

        @GenerateAdapterAnnotation(generateAdapter = true)
        class Coordinates(
            @param:JsonNameAnnotation(name = "latitude")
            val latitude: String? = null,
            @param:JsonNameAnnotation(name = "longitude")
            val longitude: String? = null
        )
    }

    @GenerateAdapterAnnotation(generateAdapter = true)
    class OpeningHour(
        @param:JsonNameAnnotation(name = "atTime")
        val atTime: String? = null,
        @param:JsonNameAnnotation(name = "day")
        val day: Int? = null,
        @param:JsonNameAnnotation(name = "toTime")
        val toTime: String? = null
    )

    @GenerateAdapterAnnotation(generateAdapter = true)
    class PinImage(
        @param:JsonNameAnnotation(name = "cdnType")
        val cdnType: String? = null,
        @param:JsonNameAnnotation(name = "url")
        val url: String? = null
    )

    /**
     * This class has its own type label, "metro". Its Json annotations have no use-site target,
     * and in that case Kotlin applies them to the constructor parameter first.
     */
    @PolymorphicLabel(type = "metro")
    @GenerateAdapterAnnotation(generateAdapter = true)
    class MetroDto(
        @JsonNameAnnotation(name = "id") val id: String? = null,
        @JsonNameAnnotation(name = "type") val type: String? = null,
        @JsonNameAnnotation(name = "color") val color: String? = null,
        @JsonNameAnnotation(name = "name") val name: String? = null,
    )
}
