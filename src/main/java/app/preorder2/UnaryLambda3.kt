package app.preorder2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import api.ApiResponse
import app.errors.ParsedError
import app.events.EventDomain
import app.filter2.CatalogFilter
import app.payment.CardData
import core.unitResult
import feed.FeedEntry
import pickup.PickupAction
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.model.remoteDataModels.payment.PaymentTokenDto
import ru.quasavia.sdk.card.CardType
import screen.ScreenEvent
import textfield.LayoutResult
import product.ui.IndexHolder

// One-argument lambdas selected by kind
class UnaryLambda3(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts p1 to its expected type. Kinds outside 0–13 take the EventDomain branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as ProductDetailStateful
            Unit
        }
        1 -> {
            p1 as CatalogFilter.RangeFilter
            Unit
        }
        2 -> {
            p1 as FeedEntry
            true
        }
        3 -> {
            p1 as Placeable.PlacementScope?
            Unit
        }
        4 -> {
            // deletes from the returned offset up to the cursor
            val layout = p1 as LayoutResult
            // With no line start this returns null. Example: cursor at 12, line start 5 deletes 7
            // characters.
            layout.lineStartOffset()?.let { offset ->
                DeleteSurroundingTextCommand(layout.selection.end - offset, 0)
            }
        }
        5 -> p1.unitResult()
        6 -> {
            p1 as ScreenEvent
            Unit
        }
        7 -> {
            val throwable = p1 as Throwable
            // Only a ParsedError gets through; any other Throwable fails the cast.
            PickupAction.Failed(throwable as ParsedError)
        }
        8 -> {
            p1 as Boolean
            Unit
        }
        9 -> {
            val response = p1 as ApiResponse<List<PaymentTokenDto>>
            // Missing token fields become empty strings. An unknown or failing card type becomes
            // CardType.UNKNOWN, so one bad token does not fail the whole list.
            response.tokens().map { token ->
                CardData(
                    id = token.id.orEmpty(),
                    cardBin = token.cardBin.orEmpty(),
                    cardLastFour = token.cardLastFour.orEmpty(),
                    cardType = runCatching { CardType.fromString(token.cardType.orEmpty()) }.getOrNull() ?: CardType.UNKNOWN,
                    cardExpireMonth = token.cardExpire?.month.orEmpty(),
                    cardExpireYear = token.cardExpire?.year.orEmpty()
                )
            }
        }
        10 -> (p1 as IndexHolder).index
        // Keeps only entries with ADDED_TO_CART, with their keys; an empty map gives an empty map.
        11 -> (p1 as Map<Int, LocalProductState>).filterValues { v -> v == LocalProductState.ADDED_TO_CART }
        // Kinds 12 and 13 share one body.
        12, 13 -> {
            p1 as TextFieldValue
            Unit
        }
        else -> {
            p1 as EventDomain
            Unit
        }
    }
}
