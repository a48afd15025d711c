/*
 * Models a nested catalog menu node that Moshi decodes recursively: each node's items list holds
 * further SubCategory nodes, to whatever depth the JSON gives.
 */
package ru.galtano.mobile.model.remoteDataModels.catalog

import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Unlike the tree root, id is a non-null Int, so a missing or null id fails decoding.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
data class SubCategory(
    val id: Int,
    @param:JsonNameAnnotation(name = "code")
    val code: String,
    @param:JsonNameAnnotation(name = "name")
    val name: String,
    @param:JsonNameAnnotation(name = "items")
    val subCategories: List<SubCategory>? = null
)
