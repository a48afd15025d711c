package app.product2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import kotlin.Unit
import app.productlist.ProductsListScreenState

class ProductItemLambda(
    private val state: ProductsListScreenState.Content,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        val composer = p2
        var changed = p3
        // When the low bits say nothing about item, ask the composer: 4 marks it changed, 2 marks
        // it unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(item)) 4 else 2
        }
        // Skipping needs (changed and 19) xor 18 to be 0: changed 18 gives 18 xor 18 = 0 and may
        // skip; changed 20 gives 16 xor 18 = 2 and recomposes.
        if ((changed and 19 xor 18) != 0 || !composer.skipping) {

            ProductInfoBlock(
                modifier = item.b(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                ),
                productListState = state.productInfo
            )

        } else {
            composer.skipToGroupEnd()
        }
    }
}
