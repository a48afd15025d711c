/*
 * Dispatches one of thirteen single-argument callbacks chosen by kind. They are field getters, a
 * filter predicate, paging result wrappers, an error-to-event mapper, a top-edge clip for drawing,
 * several no-op callbacks, and a mapper from an API session response to a UserInfoDomain. Kinds 0
 * through 11 are one-liners, and any other value reaches the session mapper.
 */
package app.callbacks

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.text.input.TextFieldValue
import domain.AuthorProductCardDomain
import paging2.PagingResult
import app.errors.ParsedError
import logging.Logger as Logger2
import api.ApiResponse
import paging2.PagingRequestResult
import app.text.AnnotatedText.FilterOption
import app.text.FilterOptionSelected
import app.util.NumberConversions
import catalog.PlatformAuthorDomain
import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.remoteDataModels.user.ClosestUpcomingExpiration
import ru.galtano.mobile.model.remoteDataModels.user.UserLoyaltyDTO
import ru.galtano.mobile.model.remoteDataModels.user.UserSessionDTO
import ru.galtano.mobile.ui.featureScreens.settings.SettingsEvent

/** Single-argument callbacks; [kind] selects the body. */
class MappingLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> { val item = o as ProductCatalogStateful; item.bkId }
        1 -> { val author = o as AuthorProductCardDomain; author.fullName }
        // Kinds 2, 9, 10 and 11 only cast their argument and return Unit, so their one effect is a
        // ClassCastException on an argument of the wrong type.
        2 -> { val offset = o as Offset; Unit }
        // True for options that are not FilterOptionSelected.
        3 -> { val option = o as FilterOption; option !is FilterOptionSelected }
        4 -> { val list = o as List<*>; PagingRequestResult(list, null) }
        // The Throwable must also be a ParsedError, or the cast throws instead of producing an
        // error result.
        5 -> { val error = (o as Throwable); PagingResult.Error(error as ParsedError) }
        // The error is logged and replaced by SettingsEvent.Save.INSTANCE, so the caller receives
        // an event rather than the exception.
        6 -> { val throwable = o as Throwable; Logger2.e(throwable); SettingsEvent.Save.INSTANCE }
        7 -> { val author = o as PlatformAuthorDomain; author.fullName }
        8 -> {
            val scope = o as ContentDrawScope
            // Clips only the top edge; the content may overflow horizontally and downwards.
            scope.clipRect(-Float.MAX_VALUE, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, ClipOp.Intersect) { scope.drawContent() }
            Unit
        }
        9 -> { val s = o as String; Unit }
        10 -> { val f = o as Float; Unit }
        11 -> { val value = o as TextFieldValue; Unit }
        else -> {
            val response = o as ApiResponse<*>
            // A response without data maps to null rather than to an empty user.
            val session = response.data as UserSessionDTO?
            if (session != null) {
                val id: String? = session.user?.id
                val phone: String? = session.user?.phone
                val email: String? = session.user?.email
                val firstName: String? = session.user?.firstName
                val lastName: String? = session.user?.lastName
                val middleName: String? = session.user?.middleName
                val birthAt = session.user?.birthAt
                val userLoyalty: UserLoyaltyDTO? = session.user?.userLoyalty
                val loyalty: LoyaltyInfoDomain? = if (userLoyalty != null) {
                    // A missing discount card becomes an empty string; the loyalty block as a
                    // whole is null only when userLoyalty is absent.
                    val discountCard: String = userLoyalty.discountCard ?: ""
                    val balance: Int = NumberConversions.toInt(userLoyalty.balance)
                    val hold: Int = NumberConversions.toInt(userLoyalty.hold)
                    val percentCashback: Int = NumberConversions.toInt(userLoyalty.percentCashback)
                    val closest: ClosestUpcomingExpiration? = userLoyalty.closestUpcomingExpiration
                    // The expiration is kept only when the response has one, and its amount stays
                    // null when the source amount is null.
                    val expiration: LoyaltyInfoDomain.ClosestUpcomingExpiration? = if (closest != null) {
                        val amount: Int? = closest.amount?.toInt()
                        LoyaltyInfoDomain.ClosestUpcomingExpiration(amount, closest.date)
                    } else {
                        null
                    }
                    // Turnover stays nullable, unlike balance, hold and percentCashback, which
                    // always go through NumberConversions.toInt.
                    val turnover: Long? = userLoyalty.turnover?.toLong()
                    LoyaltyInfoDomain(discountCard, balance, hold, percentCashback, expiration, turnover)
                } else {
                    null
                }
                val registeredAt = session.user?.registeredAt
                // A missing user or a missing flag both mean checkout is not blocked.
                val checkoutBlocked: Boolean = session.user?.isCheckoutBlocked ?: false
                // When session.user is null every user field is null, yet a UserInfoDomain is
                // still built.
                UserInfoDomain(id, phone, email, firstName, lastName, middleName, birthAt, loyalty, registeredAt, checkoutBlocked)
            } else {
                null
            }
        }
    }
}
