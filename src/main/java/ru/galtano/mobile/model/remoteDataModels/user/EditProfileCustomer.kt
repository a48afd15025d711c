package ru.galtano.mobile.model.remoteDataModels.user

import Zb.g_2
import Zb.h

/**
 * Email, phone, name and lastName are mandatory. SecondName and birthday may be left out and
 * default to null.
 */
@h(generateAdapter = true)
data class EditProfileCustomer(
    @g_2(name = "email") val email: String,
    @g_2(name = "phone") val phone: String,
    @g_2(name = "name") val name: String,
    @g_2(name = "lastName") val lastName: String,
    @g_2(name = "secondName") val secondName: String? = null,
    @g_2(name = "birthday") val birthday: String? = null,
)
