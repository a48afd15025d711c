/*
 * Renders one row of the preorder basket list. It looks up the item by index, skips rows whose
 * product is null, draws a ProductCard and adds a 1 dp divider under each drawn row except the
 * last.
 */
package app.checkout.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.basket.BasketItem
import app.ui.sizing.LocalAppColors as DefaultCache

class PreorderListItemContent(
    val items: List<BasketItem>,
    val sourceItems: List<BasketItem>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must be within items, because List indexing throws when it is out of range.
        val item = items[index]
        if (item.product == null) return
        ProductCard(
            modifier = Modifier.padding(
                vertical = 16.dp
            ),
            product = item
        )
        // The last index comes from sourceItems. With three items, only rows 0 and 1 get a
        // divider. A row skipped for a null product gets no divider either.
        val lastIndex = sourceItems.lastIndex
        if (index != lastIndex) {
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth(1f)
                    .background(color = DefaultCache.current.divider())
            )
        }
    }
}
