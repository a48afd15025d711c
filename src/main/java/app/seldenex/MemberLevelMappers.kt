package app.seldenex

import api.ApiResponse
import bonus.SeldeNexLevelDomain
import mapping.SwitchMapper
import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.remoteDataModels.seldeNex.SeldeNexLevelDto

/** The levels of the bonus programme; SwitchMapper case 5 maps the response (null data = none). */
@Suppress("UNCHECKED_CAST")
fun ApiResponse<List<SeldeNexLevelDto>>.toLevelList(): List<SeldeNexLevelDomain> =
    SwitchMapper(5).invoke(this) as List<SeldeNexLevelDomain>

/** The user's bonus card; a user without one gets an empty card with a zero balance. */
fun UserInfoDomain.toUserInfoDomain(): LoyaltyInfoDomain =
    loyaltyInfoDomain ?: LoyaltyInfoDomain(discountCardName = "", balance = 0, hold = 0, percentCashback = 0)
