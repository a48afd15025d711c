package ru.galtano.mobile.model.remoteDataModels.catalog

import jsonapi.TypeAnnotation
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * The JSON "code" key maps to symbolCode. depthLevel has no default, unlike parentId,
 * productsInCategory and tbkCode.
 */
@TypeAnnotation("category")
@GenerateAdapterAnnotation(generateAdapter = true)
data class CatalogCategoryDto(
    val id: String?,
    @param:JsonNameAnnotation("name")
    val name: String,
    @param:JsonNameAnnotation("code")
    val symbolCode: String,
    @param:JsonNameAnnotation("parentId")
    val parentId: String? = null,
    @param:JsonNameAnnotation("depthLevel")
    val depthLevel: Int,
    @param:JsonNameAnnotation("productsInCategory")
    val productsInCategory: Int? = null,
    @param:JsonNameAnnotation("tbkCode")
    val tbkCode: Int? = null,
)
