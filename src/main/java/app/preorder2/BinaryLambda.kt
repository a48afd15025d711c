/*
 * Runs one of several two-argument callbacks, picked by the kind fixed at construction; most
 * branches only cast both arguments and return Unit.
 */
package app.preorder2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import app.events.EventDomain
import paging2.PagingState

// Two-argument lambdas selected by kind
class BinaryLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            p1 as String
            p2 as Boolean
            Unit
        }
        2 -> {
            // composable with an empty body: only skips the group when nothing changed
            val composer = p1 as Composer
            val changed = p2 as Int
            // Skips only when the low two bits of changed equal 2 and the composer is skipping;
            // e.g. changed = 6 gives 6 and 3 = 2.
            if (!((changed and 3) != 2 || !composer.skipping)) {
                composer.skipToGroupEnd()
            }
            Unit
        }
        3 -> {
            p1 as LazyListScope
            p2 as PagingState.Loading
            Unit
        }
        else -> {
            // Kind 1 and every kind other than 0, 2 and 3 land here.
            p1 as Int
            p2 as EventDomain
            Unit
        }
    }
}
