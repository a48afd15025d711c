package app.preorder2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import api.ApiResponse
import app.basket2.BasketProductState2
import app.events.EventDomain
import app.preorder.PreorderProductItemState
import catalog.CatalogProductMapLambda
import geometry.FloatRect
import lambdas.ProductMapLambda
import lazyrow.LazyRowContent
import logging.Logger as Logger2
import payment.PaymentEvent
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.auth.UserInfoSuggestionResponse
import screen.ScreenEvent
import textfield.LayoutResult
import product.ui.ScreenRect
import values.PositionFlag

// One-argument lambdas selected by kind
class UnaryLambda2(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts p1 to its expected type, so a mismatched argument throws ClassCastException.
     * Kinds outside 0–12 take the EventDomain branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as PreorderProductItemState
            Unit
        }
        1 -> {
            // deletes from the cursor up to the returned offset
            val layout = p1 as LayoutResult
            // With no next word offset this returns null and nothing is deleted. Example: cursor
            // at 3, offset 9 deletes 6 characters.
            layout.nextWordOffset()?.let { offset ->
                DeleteSurroundingTextCommand(0, offset - layout.selection.end)
            }
        }
        2 -> {
            p1 as Long
            Unit
        }
        // Null data gives null; data of another type throws.
        3 -> (p1 as ApiResponse<*>).data as UserInfoSuggestionResponse?
        4 -> {
            p1 as Int
            Unit
        }
        5 -> {
            p1 as ScreenEvent
            Unit
        }
        6 -> {
            // restores a PositionFlag from its saved [item, isOpened] list
            val list = p1 as List<*>
            // The list needs at least two elements in this order, or it throws. Only the item's
            // index is kept.
            val item = list[0] as PositionFlag.Item
            val isOpened = list[1] as Boolean
            PositionFlag(item.index, isOpened)
        }
        7 -> {
            p1 as PaymentEvent
            Unit
        }
        8 -> {
            Logger2.e(p1 as Throwable)
            Unit
        }
        9 -> {
            // New mappers are built on every call. Each subtype uses its own mapper, and the
            // result is cast back to that subtype's product type.
            val productMapper = ProductMapLambda(11)
            val catalogMapper = CatalogProductMapLambda(4)
            when (val it = p1 as BasketProductState2) {
                is BasketProductState2.BasketProduct -> it.copy(productMapper(it.product) as ProductDomain)
                is BasketProductState2.PlatformProduct -> it.copy(catalogMapper(it.product) as ProductCatalogStateful)
            }
        }
        10 -> {
            val scope = p1 as LazyListScope
            // Always emits exactly 10 items that share one content lambda.
            scope.items(10, itemContent = LazyRowContent.item)
            Unit
        }
        // Coordinates are copied in the same left, top, right, bottom order.
        11 -> (p1 as ScreenRect).run { FloatRect(left, top, right, bottom) }
        12 -> {
            p1 as TextFieldValue
            Unit
        }
        else -> {
            p1 as EventDomain
            Unit
        }
    }
}
