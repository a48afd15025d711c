/*
 * Wraps one EditProfileCustomer as the single JSON field customer.
 */
package ru.galtano.mobile.model.remoteDataModels.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProfileRequest(
    val customer: EditProfileCustomer,
)
