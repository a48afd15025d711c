/*
 * A function object whose invoke casts its untyped input and applies one of several small
 * conversions, picked by the caseIndex fixed at construction. Cases include reading an option's
 * value, mapping API responses to bonus levels, locations or review vote counts, and returning
 * fallback values. Each cast is unchecked, so a caller must pass the type the chosen case expects,
 * or a ClassCastException is thrown.
 */
package mapping

import api.ApiResponse
import app.catalog.basket.BasketItem
import app.city.LocationMapper
import app.filter2.BooleanFilterValue
import app.range.Bounds
import bonus.SeldeNexLevelDomain
import recipient.ReceiverInfo
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductsRepository
import ru.galtano.mobile.model.remoteDataModels.seldeNex.SeldeNexLevelDto
import ru.galtano.mobile.model.remoteDataModels.city.LocationDto
import ru.galtano.mobile.model.remoteDataModels.reviews.ReviewVoteDto
import utils.formatPrice
import utils.orZero
import java.math.BigDecimal
import j0.q_2
import u.a0_2
import u.o0_2
import w.p0_2
import V0.M_2
import V0.N
import V0.i_2

// Набор однострочных преобразований, выбираемых по caseIndex
class SwitchMapper(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        // Any index not listed, including negatives and 15 or more, falls to the else branch,
        // which reads a review vote response.
        return when (caseIndex) {
            0 -> {
                val matchFilter = input as BooleanFilterValue
                matchFilter.value
            }
            1 -> {
                input as M_2
                Unit
            }
            2 -> {
                val list = input as List<Any?>
                // The list needs at least two elements, and the first must be a non-null String,
                // or this throws.
                val text = (list[0] as String?)!!
                val second = list[1]
                // A second element of false or null means no style. Any other value goes through
                // V0.E_2.j.b and is cast to N.
                val style = if (second == false || second == null) null else V0.E_2.j.b.invoke(second) as N
                i_2.b(text, style, null)
            }
            4 -> {
                input as String
                Unit
            }
            6 -> {
                val it = input as String
                // Example: " a" passes because it has length 2 and is not blank, while "a" fails.
                it.isNotBlank() && it.length >= 2
            }
            8 -> {
                val it = input as ProductDomain
                it.changeBookmarkLoading(false)
            }
            9 -> {
                input as a1.E_2
                Unit
            }
            10 -> {
                ProductsRepository.hasLibraryProducts(input as ApiResponse<*>)
            }
            11 -> {
                val node = input as a0_2
                ((o0_2.b as Lazy<*>).value as q_2).d(node, o0_2.a, null)
                Unit
            }
            12 -> {
                input as a1.E_2
                Unit
            }
            13 -> {
                (input as BasketItem).cartState
            }
            14 -> {
                val it = input as Int
                p0_2(it)
            }
            3 -> {
                input as Throwable
                // Any Throwable becomes an empty receiver.
                ReceiverInfo.EMPTY
            }
            // Null data gives an empty list. leftToLevel and totalToLevel are wrapped in
            // BigDecimal and formatted with formatPrice.
            5 -> {
                ((input as ApiResponse<*>).data as List<SeldeNexLevelDto>?)?.map {
                    SeldeNexLevelDomain(
                        level = it.level,
                        isCurrent = it.isCurrent,
                        cashBackPercent = it.cashBackPercent,
                        leftToLevel = BigDecimal(it.leftToLevel).formatPrice(),
                        totalToLevel = BigDecimal(it.totalToLevel).formatPrice()
                    )
                } ?: emptyList()
            }
            // Unlike case 5, null data gives null here, not an empty list. Locations that
            // LocationMapper maps to null are dropped.
            7 -> {
                ((input as ApiResponse<*>).data as List<LocationDto>?)?.mapNotNull { LocationMapper.toDomain(it) }
            }
            else -> {
                ((input as ApiResponse<*>).data as ReviewVoteDto?).let { r ->
                    Bounds(
                        id = r?.id.orEmpty(),
                        dislikeCount = r?.dislikeCount.orZero(),
                        likeCount = r?.likeCount.orZero()
                    )
                }
            }
        }
    }
}
