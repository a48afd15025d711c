/*
 * Turns one untyped argument into a result picked by the fixed case number. Several cases ignore
 * the argument and return Unit. Others rebuild saved scroll and link state from lists, wrap thrown
 * errors or a page of items in result types, or turn an offset into a two-part animation vector.
 * Any case number above 13 returns true.
 */
package app.callbacks

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import app.basket4.BasketAction
import checkout2.CheckoutEffect
import app.errors.ErrorResult
import app.errors.ParsedError
import logging.Logger as Logger2
import paging2.PagingRequestResult

/**
 * Single-argument callbacks shared by several call sites; [caseIndex] selects the body.
 */
class ResultMapper(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return Unit
            }
            1 -> {
                return Unit
            }
            2 -> {
                return Unit
            }
            3 -> {
                return Unit
            }
            4 -> {
                // Restores a list state saved as [index, offset].
                val list = p1 as List<*>
                // Number casts accept Int or Long entries, so a saved [3, 120] gives a state whose
                // first visible item is 3 and whose scroll offset is 120.
                return LazyListState((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            5 -> {
                return Unit
            }
            6 -> {
                return Unit
            }
            7 -> {
                // Restores a URL link saved as [url, styles]; `false` marks absent styles.
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Any?>
                val url = list[0] as String?
                val savedStyles = list[1]
                // Both null and false mean no styles, so only a real saved value goes to
                // restoreTextLinkStyles.
                val styles = if (savedStyles == false || savedStyles == null) {
                    null
                } else {
                    ResultMapperCalls.restoreTextLinkStyles(savedStyles) as TextLinkStyles
                }
                // A null saved url throws here.
                return LinkAnnotation.Url(url!!, styles, null)
            }
            8 -> {
                val error = p1 as Throwable
                // The Throwable must also be a ParsedError, or this cast throws
                // ClassCastException; cases 11 and 12 share this rule.
                return CheckoutEffect.ShowError(error as ParsedError)
            }
            9 -> {
                return Unit
            }
            10 -> {
                val list = p1 as List<*>
                return PagingRequestResult(list, null)
            }
            11 -> {
                val error = p1 as Throwable
                // Only this error case logs before wrapping.
                Logger2.e(error)
                return BasketAction.ShowCommonError(error as ParsedError)
            }
            12 -> {
                val error = p1 as Throwable
                return ErrorResult.Failure(error as ParsedError)
            }
            13 -> {
                val offset = p1 as Offset
                // x goes into the first vector part and y into the second, so the two values are
                // kept as they are.
                return AnimationVector2D(offset.x, offset.y)
            }
            else -> {
                return true
            }
        }
    }
}
