/*
 * Pairs a rightType, which defaults to "individual" when omitted, with nullable attributes; the
 * file-private constant holds that default.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import app.annotations.TypeAnnotation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@TypeAnnotation
class CheckoutCustomer(
    @Json(name = "rightType")
    val rightType: String = INDIVIDUAL_RIGHT_TYPE,
    @Json(name = "attributes")
    val attributes: Attributes?
)

private const val INDIVIDUAL_RIGHT_TYPE = "individual"
