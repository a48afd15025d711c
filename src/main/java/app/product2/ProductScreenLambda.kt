/*
 * A three-argument composable lambda chosen by kind: kind 0 takes scaffold inner padding and shows
 * a full-size loading spinner inside it, and any other kind checks that it received a RowScope and
 * emits nothing.
 */
package app.product2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Unit

class ProductScreenLambda(
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {

        return when (kind) {

            0 -> {
                val innerPadding =  p1 as PaddingValues
                val composer = p2 as Composer
                val changed = p3 as Int

                // The padding is applied after fillMaxSize, so the spinner fills only the padded
                // area; the changed value from p3 is not passed on, and 0 is used instead.
                ProductScreenCalls.LoadingSpinner(Modifier.fillMaxSize().padding(innerPadding), composer, 0)
                Unit
            }

            else -> {
                // These casts only check the argument types; a wrong type throws
                // ClassCastException.
                p1 as RowScope
                p2 as Composer
                p3 as Int

                Unit
            }
        }
    }
}
