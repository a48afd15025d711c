package ru.galtano.mobile.model.remoteDataModels.checkout.common

import Zb.g_2
import Zb.h

/**
 * Both fields are required, and a missing or null value fails parsing.
 */
@h(generateAdapter = true)
class Coordinates(
    @g_2(name = "latitude")
    val latitude: String,
    @g_2(name = "longitude")
    val longitude: String,
)
