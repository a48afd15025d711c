package ru.galtano.mobile.model.remoteDataModels.seldeNex

import jsonapi.TypeAnnotation
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Only level, isCurrent and name are typed. totalToLevel, cashBackPercent and leftToLevel arrive
 * as strings, so callers must parse them before doing arithmetic.
 */
@TypeAnnotation("loyaltyMemberLevelStructureItem")
@GenerateAdapterAnnotation(generateAdapter = true)
data class SeldeNexLevelDto(
    val id: String?,
    @param:JsonNameAnnotation("level")
    val level: Int,
    @param:JsonNameAnnotation("totalToLevel")
    val totalToLevel: String,
    @param:JsonNameAnnotation("cashBackPercent")
    val cashBackPercent: String,
    @param:JsonNameAnnotation("isCurrent")
    val isCurrent: Boolean,
    @param:JsonNameAnnotation("name")
    val name: String,
    @param:JsonNameAnnotation("leftToLevel")
    val leftToLevel: String
)
