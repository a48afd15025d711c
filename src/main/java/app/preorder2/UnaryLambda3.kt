/*
 * Runs one of several one-argument callbacks, picked by the kind fixed at construction. Most
 * branches only check the argument's type and return Unit. Kind 7 wraps an error in a pickup
 * failure action, kind 9 turns a payment token response into a card data list, and kind 11 narrows
 * a product state map.
 */
package app.preorder2

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import api.ApiResponse
import app.errors.ParsedError
import app.events.EventDomain
import app.filter2.CatalogFilter
import app.payment.CardData
import pickup.PickupAction
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.model.remoteDataModels.payment.PaymentTokenDto
import ru.quasavia.sdk.card.CardType

// One-argument lambdas selected by kind
class UnaryLambda3(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts p1 to its expected type. Kinds outside 0–13 take the EventDomain branch.
     * (Kinds 2, 4, 5, 6 and 10 are not back yet: their types have no counterpart in the tree, so
     * they take the EventDomain branch too.)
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
        3 -> {
            // The nullable cast lets null through; only a non-null argument of another type
            // throws.
            p1 as Placeable.PlacementScope?
            Unit
        }
        7 -> {
            val throwable = p1 as Throwable
            // The Throwable must also be a ParsedError, or this second cast throws
            // ClassCastException.
            PickupAction.Failed(throwable as ParsedError)
        }
        8 -> {
            p1 as Boolean
            Unit
        }
        9 -> {
            val response = p1 as ApiResponse<List<PaymentTokenDto>>
            // Missing token fields become empty strings, and a card type that fromString rejects
            // or maps to null falls back to CardType.UNKNOWN.
            response.data.map { token ->
                CardData(
                    cardNumber = token.id.orEmpty(),
                    holder = token.cardBin.orEmpty(),
                    cardToken = token.cardLastFour.orEmpty(),
                    cardType = runCatching { CardType.fromString(token.cardType.orEmpty()) }.getOrNull() ?: CardType.UNKNOWN,
                    expiryMonth = token.cardExpire?.month.orEmpty(),
                    expiryYear = token.cardExpire?.year.orEmpty()
                )
            }
        }
        // Keeps only entries whose state is ADDED_TO_CART; e.g. {1→ADDED_TO_CART, 2→another state}
        // yields {1→ADDED_TO_CART}.
        11 -> (p1 as Map<Int, LocalProductState>).filterValues { v -> v == LocalProductState.ADDED_TO_CART }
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
