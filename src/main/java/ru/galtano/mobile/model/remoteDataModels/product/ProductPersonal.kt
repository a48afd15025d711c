package ru.galtano.mobile.model.remoteDataModels.product

import ek.g_2
import ek.h_2
import im.l_2
import jsonapi.Id
import jsonapi.Type
import java.math.BigDecimal

/**
 * earnedBonus defaults to null, so a payload without that key still builds a ProductPersonal.
 */
@l_2(type = "productPersonal")
@h_2(generateAdapter = true)
class ProductPersonal(
    @g_2(name = "id")
    @Id
    val id: String?,

    @Type
    val jsonApiType: String?,

    @Suppress("MemberVisibilityCanBePrivate")
    @g_2(name = "earnedBonus")
    val earnedBonus: BigDecimal? = null,

    )
