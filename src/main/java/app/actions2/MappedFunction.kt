/*
 * Picks one conversion per instance from the integer nArgs fixed at construction, and applies it
 * in invoke to a single untyped argument. Most cases cast that argument to the type they expect
 * and return a wrapped, formatted or mapped value. Cases 0, 1, 2 and 7 return Unit without reading
 * it. The other cases do these jobs: report a throwable to the crash reporter and log it, map an
 * address suggestion response to domain addresses, and pack a float pair into one long.
 */
package app.actions2

import app.errors.ParsedError
import app.filter2.BooleanFilterValue
import app.geometry.FloatPair
import app.loading.LoadingState
import logging.Logger2
import app.points.PackedPoint
import app.storage2.CrashReporter
import app.values.LongValue
import app.vectors.FloatVector2
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.addressdadata.AddressSuggestionDto
import ru.galtano.mobile.ui.featureScreens.profile.ProfileModel

/**
 * The selector fixed here picks the branch on every call, and any value outside 0 to 12 returns
 * Unit.
 */
class MappedFunction(
    val nArgs: Int,
) : Function1<Any?, Any> {

    // Both arguments are ignored; such an instance always takes the first branch.
    constructor(nArgs: Int, source: Any?) : this(0)

    override fun invoke(value: Any?): Any {
        return when (nArgs) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            // The value comes first and the name second, joined by " - ".
            3 -> (value as BooleanFilterValue)
                .let { "${it.value} - ${it.name}" }
            4 -> {
                val e = value as Throwable
                // A failure inside the reporter is caught and logged, so the debug log line still
                // runs and Unit is returned.
                try {
                    CrashReporter.getInstance().recordException(e)
                } catch (e1: Exception) {
                    Logger2.e(e1)
                }
                Logger2.d("RX JAVA 2 GLOBAL ERROR : $e")
                Unit
            }
            5 -> LongValue(value as Long)
            6 -> LoadingState.AdditionalLoadingError(value as ParsedError)
            7 -> Unit
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Float>
                FloatPair(list[0], list[1])
            }
            9 -> {
                val dto = value as AddressSuggestionDto
                // An empty suggestion list gives an empty list. A missing value, postal code, city
                // or settlement becomes an empty string, while street, house and block stay null.
                // Coordinates that are absent or do not parse as numbers become null.
                dto.suggestions.map { suggestion ->
                    AddressDomain(
                        suggestion.value ?: "",
                        suggestion.suggestionData?.street,
                        suggestion.suggestionData?.house,
                        suggestion.suggestionData?.block,
                        suggestion.suggestionData?.postalCode ?: "",
                        suggestion.suggestionData?.cityWithType ?: "",
                        suggestion.suggestionData?.settlementWithType ?: "",
                        suggestion.suggestionData?.geoLat?.toDoubleOrNull(),
                        suggestion.suggestionData?.geoLon?.toDoubleOrNull(),
                    )
                }
            }
            10 -> ProfileModel.UserInfoLoaded(value as UserInfoDomain)
            11 -> (value as ProductDomain).changeProductActionLoading(true)
            12 -> {
                val vector = value as FloatVector2
                val first = vector.first
                val second = vector.second
                // Packs both floats into one long, the first in the high 32 bits.
                val packed = (first.toRawBits().toLong() shl 32) or
                    (second.toRawBits().toLong() and 0xffffffffL)
                // The mask stops a negative second float from filling the high half with sign bits
                // when widened. For example, first 1f (raw 0x3F800000) and second 0f pack to
                // 0x3F80000000000000.
                PackedPoint(packed)
            }
            else -> Unit
        }
    }
}
