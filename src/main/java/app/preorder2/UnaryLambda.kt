package app.preorder2

import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import app.basket2.BasketProductState
import app.core2.ResultState
import app.events.EventFilter
import app.filter2.CatalogFilter
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import app.points.PointList
import app.preorder.PreorderProductItemState
import domain.AuthorProductCardDomain
import io.reactivex.Single
import logging.Logger as Logger2
import pickup.PickupAction
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import kotlin.Unit

// One-argument lambdas selected by kind
class UnaryLambda(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts p1 to the type it expects, so a mismatched argument throws
     * ClassCastException. Kinds outside 0–16 take the EventFilter branch.
     * (Kinds 2, 4, 6, 8, 13 and 14 are not back yet: their types have no counterpart in the tree,
     * so they take the EventFilter branch too.)
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as PreorderProductItemState
            Unit
        }
        1 -> {
            p1 as CatalogFilter.SuggestFilter
            Unit
        }
        3 -> {
            p1 as ResultState<*>
            Unit
        }
        5 -> {
            // Null throws NullPointerException; any other value yields true.
            p1!!
            true
        }
        7 -> (p1 as AuthorProductCardDomain).fullName
        9 -> (p1 as ProductDomain).id
        10 -> {
            val throwable = p1 as Throwable
            Logger2.d("Не смог прочитать список избранного из кэша: $throwable")
            // A failed cache read is logged and replaced by an empty list, so the stream goes on
            // instead of erroring.
            Single.just(emptyList<Any>())
        }
        11 -> {
            p1 as PointList
            // The point list is ignored; the result is always Toggle(false).
            PickupAction.Toggle(false)
        }
        12 -> (p1 as BasketProductState).copy(isUpdating = true)
        15 -> {
            p1 as NoAuthType
            Unit
        }
        16 -> {
            p1 as TextFieldValue
            Unit
        }
        else -> {
            p1 as EventFilter
            Unit
        }
    }
}
