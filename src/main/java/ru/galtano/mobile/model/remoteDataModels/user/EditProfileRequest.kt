package ru.galtano.mobile.model.remoteDataModels.user

import Zb.h

/**
 * The customer fields travel nested under the single "customer" key.
 */
@h(generateAdapter = true)
data class EditProfileRequest(
    val customer: EditProfileCustomer,
)
