/*
 * Holds one flat catalog category decoded from JSON by a Moshi-generated adapter under type name
 * category. It links to a parent through parentId instead of nesting, with depthLevel giving its
 * level.
 */
package ru.galtano.mobile.model.remoteDataModels.catalog

import jsonapi.model.DtoType as TypeAnnotation
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * name, code and depthLevel are non-null with no default, so decoding throws when any is missing
 * or null. The JSON field code lands in symbolCode, and absent optional fields become null.
 */
@TypeAnnotation("category")
@GenerateAdapterAnnotation(generateAdapter = true)
data class CatalogCategoryDto(
    val id: String?,
    @param:JsonNameAnnotation(name = "name")
    val name: String,
    @param:JsonNameAnnotation(name = "code")
    val symbolCode: String,
    @param:JsonNameAnnotation(name = "parentId")
    val parentId: String? = null,
    @param:JsonNameAnnotation(name = "depthLevel")
    val depthLevel: Int,
    @param:JsonNameAnnotation(name = "productsInCategory")
    val productsInCategory: Int? = null,
    @param:JsonNameAnnotation(name = "tbkCode")
    val tbkCode: Int? = null,
)
