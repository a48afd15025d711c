package ru.galtano.mobile.model.remoteDataModels.catalog

import jsonapi.TypeAnnotation
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * The JSON "items" key holds SubCategory nodes rather than nested instances of this type. Null and
 * an empty list can both mean no children.
 */
@TypeAnnotation("catalogMenuCategory")
@GenerateAdapterAnnotation(generateAdapter = true)
data class CatalogCategoriesTreeDto(
    val id: String?,
    @param:JsonNameAnnotation("code")
    val code: String,
    @param:JsonNameAnnotation("name")
    val name: String,
    @param:JsonNameAnnotation("items")
    val subCategories: List<SubCategory>? = null
)
