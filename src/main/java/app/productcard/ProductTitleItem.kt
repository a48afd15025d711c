package app.productcard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.d_2
import androidx.compose.ui.unit.dp
import app.product.actions.ProductCardState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * Lazy-list item that shows the product title from the content state, padded 20 dp on each side.
 */
class ProductTitleItem(
    val uiState: ProductCardState.ContentState,
    val callback: MutableFloatState,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Without keys, remember builds one FormField on first composition and keeps it, so a
        // later change of callback is not picked up.
        val formField = remember {
            FormField(callback, 0)
        }
        val modifier =
            d_2.a(Modifier, formField)
                .padding(horizontal = 20.dp)
        androidx.compose.material3.Text(
            uiState.productMainData.product.title,
            modifier,
            LocalAppColors.current.primaryText,
            style = LocalAppTypography.current.title,
        )
    }
}
