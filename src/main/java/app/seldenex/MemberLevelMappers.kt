package app.seldenex

import api.ApiResponse
import bonus.SeldeNexLevelDomain
import java.math.BigDecimal
import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.remoteDataModels.seldeNex.SeldeNexLevelDto

/** The levels of the bonus programme (null data = none). */
fun ApiResponse<List<SeldeNexLevelDto>>.toLevelList(): List<SeldeNexLevelDomain> =
    data?.map {
        // Both amounts arrive as text; the level section formats them as prices itself.
        SeldeNexLevelDomain(
            level = it.level,
            isCurrent = it.isCurrent,
            cashBackPercent = it.cashBackPercent,
            leftToLevel = BigDecimal(it.leftToLevel).toInt(),
            totalToLevel = BigDecimal(it.totalToLevel).toInt()
        )
    } ?: emptyList()

/** The user's bonus card; a user without one gets an empty card with a zero balance. */
fun UserInfoDomain.toUserInfoDomain(): LoyaltyInfoDomain =
    loyaltyInfoDomain ?: LoyaltyInfoDomain(discountCardName = "", balance = 0, hold = 0, percentCashback = 0)
