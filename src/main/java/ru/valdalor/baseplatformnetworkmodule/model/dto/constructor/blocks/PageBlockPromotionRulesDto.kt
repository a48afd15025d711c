package ru.valdalor.baseplatformnetworkmodule.model.dto.constructor.blocks

import jsonapi.model.DtoType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Блок со статическим файлом.
 * file   — файл
 */
@DtoType(type = "pageBlockPromotionRules")
@GenerateAdapterAnnotation(generateAdapter = true)
data class PageBlockPromotionRulesDto(
    val id: String?,
    @JsonNameAnnotation(name = "file") val file: String? = null,
)
