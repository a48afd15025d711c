/*
 * A two-argument function object whose branch is fixed by nArgs. Case 0 snapshots a lazy list's
 * scroll position, case 1 runs a circular icon composable with the given composer and flags, and
 * every other selector returns Unit.
 */
package app.actions2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors as DefaultCache

class MultiAction(
    val nArgs: Int,
) : Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (nArgs) {
            0 -> {
                // Only the second argument is read. A result of [3, 120] means item 3 is the first
                // visible one, scrolled 120 pixels past its start.
                val state = p2 as LazyListState
                listOf(state.firstVisibleItemIndex, state.firstVisibleItemScrollOffset)
            }
            1 -> {
                // Runs the composable content with the given composer and change flags.
                @Suppress("UNCHECKED_CAST")
                (circleIcon as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                Unit
            }
            else -> Unit
        }
    }
}

/**
 * Both tint and circular background color come from the current composition local, and 4dp of
 * padding sits between the circle edge and the image.
 */
private val circleIcon: @Composable () -> Unit = {
    val tint = DefaultCache.current.iconTint
    Icon(
        painter = painterResource(id = 2131231129),
        contentDescription = null,
        modifier = Modifier.background(
            color = DefaultCache.current.iconBackground,
            shape = CircleShape,
        ).padding(4.dp),
        tint = tint,
    )
}
