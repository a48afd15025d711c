package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import jsonapi.model.DtoType
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Блок отображения цитаты.
 * text   — текст цитаты
 * author — автор цитаты
 */
@DtoType(type = "pageBlockQuote")
data class PageBlockQuoteDto(
    val id: String?,
    @JsonNameAnnotation(name = "text") val text: String? = null,
    @JsonNameAnnotation(name = "textAlign") val textAlign: String? = null,
    @JsonNameAnnotation(name = "author") val author: String? = null
)
