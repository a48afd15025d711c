/*
 * Holds a page constructor resource: an optional id and an optional list of blocks, each null when
 * absent, with JSON keys taken from the property names.
 */
package ru.galtano.mobile.model.remoteDataModels.pageSelection

import jsonapi.model.DtoType as ResourceType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation

@ResourceType(type = "pageConstructor")
@GenerateAdapterAnnotation(generateAdapter = true)
class PageConstructorSelectionDto(
    val id: String? = null,
    val blocks: List<PageConstructorBlockDto>? = null,
)
