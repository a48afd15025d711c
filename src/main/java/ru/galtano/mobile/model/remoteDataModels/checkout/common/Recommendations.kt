package ru.galtano.mobile.model.remoteDataModels.checkout.common

import Zb.g_2
import Zb.h

/**
 * The JSON name "productId" maps to productsId, and an absent key yields an empty list.
 */
@h(generateAdapter = true)
class Recommendations(
    @g_2(name = "productId")
    val productsId: List<String> = emptyList(),
)
