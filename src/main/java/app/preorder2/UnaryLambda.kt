package app.preorder2

import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import app.basket2.BasketProductState
import app.core2.ResultState
import app.events.EventFilter
import app.filter2.CatalogFilter
import app.lazygrid.NoAuthBottomSheetType
import app.points.PointList
import app.preorder.PreorderProductItemState
import domain.AuthorProductCardDomain
import feed.FeedEntries
import feed.FeedEntry
import geometry.FloatRect
import io.reactivex.Single
import logging.Logger as Logger2
import pickup.PickupAction
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import screen.ScreenEvent
import textfield.LayoutResult
import product.ui.ScreenRect
import product.ui.UiEvent
import values.FloatValue
import kotlin.Unit

// One-argument lambdas selected by kind
class UnaryLambda(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each kind casts p1 to the type it expects, so a mismatched argument throws
     * ClassCastException. Kinds outside 0–16 take the EventFilter branch.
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
        2 -> {
            val entry = p1 as FeedEntry
            FeedEntries.convert(entry.value)
        }
        3 -> {
            p1 as ResultState
            Unit
        }
        4 -> {
            // deletes from the returned offset up to the cursor
            val layout = p1 as LayoutResult
            // With no previous word offset this returns null and nothing is deleted. Example:
            // cursor at 10, offset 4 deletes 6 characters.
            layout.previousWordOffset()?.let { offset ->
                DeleteSurroundingTextCommand(layout.selection.end - offset, 0)
            }
        }
        5 -> {
            // Null throws NullPointerException; any other value yields true.
            p1!!
            true
        }
        6 -> {
            p1 as ScreenEvent
            Unit
        }
        7 -> (p1 as AuthorProductCardDomain).fullName
        8 -> FloatValue(p1 as Float)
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
        13 -> {
            // Unlike the other kinds, null passes this cast.
            p1 as UiEvent?
            Unit
        }
        14 -> (p1 as FloatRect).run { ScreenRect(left, top, right, bottom) }
        15 -> {
            p1 as NoAuthBottomSheetType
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
