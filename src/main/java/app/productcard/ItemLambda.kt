/*
 * Shows the product's similar-items shelf below a 52 dp top gap, passing the expanded flag and the
 * page's shelf actions through to ShelveSection.
 */
package app.productcard

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.product.ui.ShelveSection
import kotlin.Function3 as ComposableFunction3

class ItemLambda(
    val model: ProductCardState.ContentState,
    val viewModel: ProductPageActions,
    val expanded: Boolean,
) : ComposableFunction3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedFlags: Any?): Any? {
        val composer = composerArg as Composer
        val flags = changedFlags as Int
        // The shelf is redrawn unless the change bits report no change and the composer allows
        // skipping; the scope argument is never read.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val modifier: Modifier = Modifier.padding(top = 52.dp)
            val shelf = model.shelves.similar
            val shelfActions = viewModel.shelfActions
            ShelveSection(modifier, expanded, shelf, 0, shelfActions, composer, 3078)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
