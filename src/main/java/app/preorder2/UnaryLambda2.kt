package app.preorder2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import api.ApiResponse
import app.basket2.ProductCardBasketState
import app.events.EventDomain
import app.preorder.PreorderProductItemState
import logging.Logger as Logger2
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.auth.UserInfoSuggestionResponse

// One-argument lambdas selected by kind
class UnaryLambda2(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts p1 to its expected type, so a mismatched argument throws ClassCastException.
     * Kinds outside 0–12 take the EventDomain branch.
     * (Kinds 1, 5, 6, 7, 9, 10 and 11 are not back yet: their types have no counterpart in the tree,
     * so they take the EventDomain branch too.)
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as PreorderProductItemState
            Unit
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
        8 -> {
            Logger2.e(p1 as Throwable)
            Unit
        }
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
