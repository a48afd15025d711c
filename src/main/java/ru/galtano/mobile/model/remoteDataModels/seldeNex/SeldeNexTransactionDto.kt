/*
 * Represents one loyalty transaction decoded from JSON by a Moshi-generated adapter under type
 * name loyaltyTransaction; every field but id defaults to null, so sparse records still decode.
 */
package ru.galtano.mobile.model.remoteDataModels.seldeNex

import jsonapi.model.DtoType as TypeAnnotation
import com.squareup.moshi.JsonClass as GenerateAdapterAnnotation
import com.squareup.moshi.Json as JsonNameAnnotation
import app.core2.MoscowDate

/**
 * date stays a raw string while activationDate and expirationDate decode to MoscowDate, so Moshi
 * must resolve an adapter for that type. amount is also a string and needs parsing before
 * arithmetic.
 */
@TypeAnnotation("loyaltyTransaction")
@GenerateAdapterAnnotation(generateAdapter = true)
data class SeldeNexTransactionDto(
    val id: String?,
    @param:JsonNameAnnotation(name = "note")
    val note: String? = null,
    @param:JsonNameAnnotation(name = "amount")
    val amount: String? = null,
    @param:JsonNameAnnotation(name = "date")
    val date: String? = null,
    @param:JsonNameAnnotation(name = "activationDate")
    val activationDate: MoscowDate? = null,
    @param:JsonNameAnnotation(name = "expirationDate")
    val expirationDate: MoscowDate? = null,
)
