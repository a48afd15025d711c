/*
 * Models a person's contact details for JSON: three required strings and two nullable name parts.
 * None has a default, so the adapter must supply every argument.
 */
package ru.galtano.mobile.model.remoteDataModels.checkout.common

import app.annotations.TypeAnnotation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@TypeAnnotation
class Attributes(
    @Json(name = "email")
    val email: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "secondName")
    val secondName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "phone")
    val phone: String
)
