/*
 * Holds an author record tagged with the type name internalAuthor, whose JSON keys match the
 * Kotlin property names one for one.
 */
package ru.galtano.mobile.model.remoteDataModels.product

import jsonapi.model.DtoType as ResponseType
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation

/**
 * Every property is nullable, so null values in the payload are kept as null. booksCount is the
 * only numeric field and isForeignAgent the only flag.
 */
@GenerateAdapterAnnotation(generateAdapter = true)
@ResponseType(type = "internalAuthor")
data class Author(
    @param:JsonNameAnnotation(name = "id")
    val id: String?,

    @param:JsonNameAnnotation(name = "name")
    val name: String?,

    @param:JsonNameAnnotation(name = "fullName")
    val fullName: String?,

    @param:JsonNameAnnotation(name = "code")
    val code: String?,

    @param:JsonNameAnnotation(name = "xmlId")
    val xmlId: String?,

    @param:JsonNameAnnotation(name = "imageUrl")
    val imageUrl: String?,

    @param:JsonNameAnnotation(name = "booksCount")
    val booksCount: Int?,

    @param:JsonNameAnnotation(name = "letter")
    val letter: String?,

    @param:JsonNameAnnotation(name = "isForeignAgent")
    val isForeignAgent: Boolean?
)
