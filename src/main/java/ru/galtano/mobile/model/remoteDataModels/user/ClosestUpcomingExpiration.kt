package ru.galtano.mobile.model.remoteDataModels.user

import app.core2.MoscowDate
import Zb.g_2
import Zb.h
import java.math.BigDecimal

/**
 * Both fields are nullable, so a response that lacks either key still parses.
 */
@h(generateAdapter = true)
data class ClosestUpcomingExpiration(
    @g_2(name = "amount") val amount: BigDecimal?,
    @g_2(name = "date") val date: MoscowDate?,
)
