/*
 * Holds one read-item record tagged "readedItem". Moshi maps the JSON key "rate" onto userRate,
 * and product stays null when the JSON lacks it.
 */
package ru.galtano.mobile.model.remoteDataModels.library

import jsonapi.model.DtoType as JsonTypeTag
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto

@JsonTypeTag(type = "readedItem")
@GenerateAdapterAnnotation(generateAdapter = true)
data class ReadedItemDto(
    val id: String?,
    @JsonNameAnnotation(name = "customerId")
    val customerId: String,
    @JsonNameAnnotation(name = "productId")
    val productId: Int,
    @JsonNameAnnotation(name = "rate")
    val userRate: Int,
    val product: ProductDto? = null
)
