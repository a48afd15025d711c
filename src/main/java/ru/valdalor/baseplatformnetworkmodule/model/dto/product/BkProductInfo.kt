/*
 * Product info DTO tagged with DtoType "galtanoInfo"; every field is nullable, so a missing or
 * null id, bitrixID or code stays null.
 */
package ru.valdalor.baseplatformnetworkmodule.model.dto.product

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

import jsonapi.model.DtoType

@GenerateAdapterAnnotation(generateAdapter = true)
@DtoType(type = "galtanoInfo")
data class BkProductInfo(
    val id: String?,
    @JsonNameAnnotation(name = "bitrixID")
    val bitrixId: Int?,
    @JsonNameAnnotation(name = "code")
    val code: String?,
)
