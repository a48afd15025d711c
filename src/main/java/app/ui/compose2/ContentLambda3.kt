/*
 * Runs one of two three-argument callbacks chosen by kind. Kind 0 renders a catalog card for a
 * CardItem during composition, with a favourite callback that is built once and stored. Any other
 * kind releases the captured Releasable. Target and arguments are cast to what the chosen kind
 * needs.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.CardItem
import components.CardRenderer
import bonus.CardState
import kotlin.Function2 as ComposableFunction2
import kotlin.Function3 as ComposableFunction3
import app.mobile.callbacks.ComposeMiscLambda
import sync.Releasable

class ContentLambda3(
    val target: Any?,
    val kind: Int,
) : ComposableFunction3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val catalogState = target as CardState
            val product = p1 as CardItem
            val composer = p2 as Composer
            val changed = p3 as Int
            var dirty = changed
            // When bits 1 and 2 of changed are both clear, dirty gains 4 or 2 from a check on
            // product, and bit 3 selects which check is used.
            if (changed and 6 == 0) {
                dirty = dirty or if (if (changed and 8 == 0) composer.L(product) else composer.z(product)) 4 else 2
            }
            if (composer.p(dirty and 1, dirty and 0x13 != 18)) {
                // The callback is created once and kept in the composition
                var addToFavorited = composer.x()
                if (addToFavorited === Composer.a_2.a) {
                    addToFavorited = ComposeMiscLambda(2)
                    composer.q(addToFavorited)
                }
                CardRenderer.render(
                    product,
                    compose.height(Modifier, 4f),
                    true,
                    catalogState,
                    addToFavorited as ComposableFunction2<*, *, *>,
                    null,
                    0f,
                    0.0f,
                    composer,
                    0x61861b8 or (dirty and 0xE),
                    160
                )
            } else {
                // Reached when the call on dirty returns false, so the card is not rendered on
                // that pass.
                composer.E()
            }
            Unit
        }

        else -> {
            // Any kind other than 0 releases the target and ignores all three arguments.
            val releasableValue = target as Releasable
            releasableValue.release()
            Unit
        }
    }
}
