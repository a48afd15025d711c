/*
 * Describes the root node of a catalog menu tree, decoded from JSON by a Moshi-generated adapter
 * and tagged with the type name catalogMenuCategory; its items list holds nested SubCategory
 * nodes.
 */
package ru.galtano.mobile.model.remoteDataModels.catalog

import jsonapi.model.DtoType as TypeAnnotation
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * The id is a nullable String while SubCategory ids are non-null Ints. A missing items field
 * leaves subCategories null rather than empty.
 */
@TypeAnnotation("catalogMenuCategory")
@GenerateAdapterAnnotation(generateAdapter = true)
data class CatalogCategoriesTreeDto(
    val id: String?,
    @param:JsonNameAnnotation(name = "code")
    val code: String,
    @param:JsonNameAnnotation(name = "name")
    val name: String,
    @param:JsonNameAnnotation(name = "items")
    val subCategories: List<SubCategory>? = null
)
