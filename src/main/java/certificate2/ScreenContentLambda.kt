/*
 * Acts as a two-argument function whose behavior depends on kind: 0 draws a CloseBarWithTitle, 1
 * adds a lazy-list item, and any other value draws a NavBarWithTitle. Each bar takes its text from
 * LocalAppStrings, and the same errorText callback is handed to every branch.
 */
package certificate2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.CloseBarWithTitle
import ru.galtano.mobile.ui.composables.primitive.NavBarWithTitle

class ScreenContentLambda(private val errorText: () -> Unit, private val kind: Int) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) = when(kind) {
        0 -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // The body runs unless the low two bits of changed equal 0b10 while the composer is
            // skipping. For example, changed = 6 has low bits 0b10, so a skipping composer jumps
            // to the group end and keeps what it emitted before.
            if ((changed and 0b11 != 0b10) || !composer.skipping) {
                // The background color is read from the current LocalAppColors, so the bar follows
                // whatever colors are provided at this point in the tree.
                val modifier = Modifier.background(composer.consume(LocalAppColors).toolbarBackground, RectangleShape)

                ScreenContentCalls.CloseBarWithTitle(
                    modifier,
                    errorText,
                    true,
                    false,
                    composer.consume(LocalAppStrings).screenTitle,
                    0L,
                    0L,
                    composer,
                    384,
                    472
                )
            }
            else composer.skipToGroupEnd()
            // Each branch ends in Unit so the when expression yields the Unit that invoke must
            // return.
            Unit
        }
        1 -> {
            // This branch uses p1 only as the list scope and ignores p2.
            val scope = p1 as LazyListScope
            val paddingValues = Modifier.padding(horizontal = 20.dp)
            val content = PagingErrorItemContent(paddingValues, errorText)

            // The item gets the fixed key pagingError and wraps PagingErrorItemContent as its
            // composable content.
            ScreenContentCalls.item(scope, "pagingError", composableLambdaInstance(272516312, true, content))

            Unit
        }
        else -> {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Uses the same skip rule as kind 0.
            if ((changed and 0b11 != 0b10) || !composer.skipping) {
                ScreenContentCalls.NavBarWithTitle(null, composer.consume(LocalAppStrings).reserveText, null, 0L, 0L, errorText, composer, 0, 29)
            }
            else composer.skipToGroupEnd()
            Unit
        }
    }
}
