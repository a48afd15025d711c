/*
 * Builds a user profile that carries its loyalty card data. It first fetches the profile through
 * interactor.apiClient, then the card, both as async jobs in the caller's scope. The profile goes
 * through UserInfoMapper, and the card is turned into LoyaltyInfoDomain. A failure in either
 * request or in the profile mapping propagates to the caller. A failure while building the loyalty
 * data is only reported to CrashReporter, and the user is returned with no loyalty info.
 */
package app.user

import app.core2.CrashReporter
import app.core2.MoscowDate
import app.logging.MessageBuilder
import app.mapper2.UserInfoMapper
import utils.ArrayUtils
import bonus2.PlatformSeldeNexDomain
import domain.UserInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain
import ru.galtano.mobile.domain.user.model.UserInfoDomain

class UserWithCardLoader(
    private val interactor: UserInteractor,
) {

    /**
     * Each await rethrows the failure of its request. Because the jobs are started in the passed
     * scope, that scope's rules decide what else is cancelled.
     */
    suspend fun load(scope: CoroutineScope): UserInfoDomain {
        val asyncUser =
            scope.async {
                interactor.apiClient.getUserProfile()
            }
        val userInfo = asyncUser.await()

        // The bonus card is requested only once the user info has arrived
        val asyncLoyaltyCard =
            scope.async { interactor.apiClient.getSeldeNexInfo() }

        val seldeNexDto = asyncLoyaltyCard.await()

        // Not wrapped in runCatching, so a mapping error here propagates out of load.
        val user = with(UserInfoMapper) { userInfo.toUserInfoDomain() }

        val loyaltyInfoDomain =
            runCatching {
                // An expiration is shown only when both the date and the amount are present. A
                // burningDate with a null burningAmount gives null.
                val closestUpcomingExpiration =
                    run {
                        // Creating MoscowDate runs inside runCatching, so a date it cannot accept
                        // is reported instead of failing the whole load.
                        val date = seldeNexDto.burningDate?.let { MoscowDate(it) }
                        val pointsCount: Int? = seldeNexDto.burningAmount
                        if (date != null && pointsCount != null) {
                            LoyaltyInfoDomain.ClosestUpcomingExpiration(
                                amount = pointsCount,
                                date = date,
                            )
                        } else {
                            null
                        }
                    }
                // turnover keeps null when sumCost is null; otherwise it is converted to Long.
                LoyaltyInfoDomain(
                    discountCardName = seldeNexDto.cardId,
                    percentCashback = seldeNexDto.percent,
                    balance = seldeNexDto.balance,
                    closestUpcomingExpiration = closestUpcomingExpiration,
                    turnover = seldeNexDto.sumCost?.toLong(),
                    hold = ArrayUtils.toInt(seldeNexDto.hold),
                )
            }.onFailure {
                // Unlike AuthRepository, there is no getOrThrow here, so the failure stays inside
                // the Result.
                CrashReporter.recordError(
                    it,
                    MessageBuilder.build(
                        "Не смог преобразовать ",
                        PlatformSeldeNexDomain::class.qualifiedName,
                        " в ",
                        LoyaltyInfoDomain::class.qualifiedName,
                    ),
                    mapOf("sourceClassData" to seldeNexDto.toString()),
                    "DomainTransform",
                )
            }

        // Copies each mapped profile field and adds the loyalty info. getOrNull turns a failed
        // conversion into a null loyaltyInfoDomain.
        return UserInfoDomain(
            id = user.id,
            phone = user.phone,
            email = user.email,
            firstName = user.firstName,
            lastName = user.lastName,
            middleName = user.middleName,
            birthAt = user.birthAt,
            loyaltyInfoDomain = loyaltyInfoDomain.getOrNull(),
            registeredAt = user.registeredAt,
            isCheckoutBlocked = user.isCheckoutBlocked,
        )
    }
}
