/*
 * Customer profile payload in which email, phone, name and lastName are required strings, while
 * secondName and birthday are optional and default to null.
 */
package ru.galtano.mobile.model.remoteDataModels.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProfileCustomer(
    @Json(name = "email") val email: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "name") val name: String,
    @Json(name = "lastName") val lastName: String,
    @Json(name = "secondName") val secondName: String? = null,
    @Json(name = "birthday") val birthday: String? = null,
)
