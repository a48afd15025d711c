package app.productcard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.product.actions.ProductCardState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * Lazy-list item that shows the product title from the content state, padded 20 dp on each side.
 */
class ProductTitleItem(
    val uiState: ProductCardState.ContentState,
    val callback: MutableIntState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Without keys, remember builds one size listener on first composition and keeps it, so a
        // later change of callback is not picked up. It stores the title's height in callback.
        val sizeListener = remember {
            { size: IntSize -> callback.intValue = size.height }
        }
        val modifier =
            Modifier.onSizeChanged(sizeListener)
                .padding(horizontal = 20.dp)
        androidx.compose.material3.Text(
            uiState.productMainData.product.title,
            modifier,
            LocalAppColors.current.primaryText,
            style = LocalAppTypography.current.title,
        )
    }
}
