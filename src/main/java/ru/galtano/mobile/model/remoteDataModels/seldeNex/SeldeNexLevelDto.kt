/*
 * Describes one level of a loyalty level structure, decoded from JSON by a Moshi-generated adapter
 * and tagged with the type name loyaltyMemberLevelStructureItem.
 */
package ru.galtano.mobile.model.remoteDataModels.seldeNex

import jsonapi.model.DtoType as TypeAnnotation
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Every field but id is non-null with no default, so one missing or null value makes decoding
 * throw. totalToLevel, cashBackPercent and leftToLevel stay strings, so numeric use must parse
 * them; isCurrent flags the current level.
 */
@TypeAnnotation("loyaltyMemberLevelStructureItem")
@GenerateAdapterAnnotation(generateAdapter = true)
data class SeldeNexLevelDto(
    val id: String?,
    @param:JsonNameAnnotation(name = "level")
    val level: Int,
    @param:JsonNameAnnotation(name = "totalToLevel")
    val totalToLevel: String,
    @param:JsonNameAnnotation(name = "cashBackPercent")
    val cashBackPercent: String,
    @param:JsonNameAnnotation(name = "isCurrent")
    val isCurrent: Boolean,
    @param:JsonNameAnnotation(name = "name")
    val name: String,
    @param:JsonNameAnnotation(name = "leftToLevel")
    val leftToLevel: String
)
