/*
 * Draws the page toolbar from the captured state. It shows a plain navigation bar when neither the
 * page image nor the banner image has a usable URL. Otherwise it shows a collapsing header driven
 * by the scaffold scroll state and the progress value.
 */
package app.pageselection.detail

import app.productpage2.ProductPageState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.pageselection.header.CollapsingHeader
import app.ui.sizing.LocalAppColors
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import ru.galtano.mobile.ui.composables.primitive.NavBarWithShare

class ToolbarContent(
    private val uiState: ProductPageState,
    private val callbacks: ProductPageActions,
    private val scrollState: CollapsingToolbarScaffoldState,
    private val progressState: State<Float>
) {
    @Composable
    fun render(scope: CollapsingToolbarScope) {
        val state = uiState
        val pageSelection = state.pageSelection
        // The title shows only for unavailable pages; an available page or a null title gives an
        // empty string.
        val title = (if (state.isAvailable) null else pageSelection.title) ?: ""
        val image = pageSelection.image
        // Without any usable image URL there is nothing to collapse, so a plain bar is shown
        if ((image == null || image.url?.isEmpty() == true) &&
            (pageSelection.banner?.image == null || pageSelection.banner?.image?.url?.isEmpty() == true)
        ) {
            NavBarWithShare(
                title = title,
                onClick = callbacks.onBackClick,
                onShareClick = callbacks.onShareClick,
                backgroundColor = LocalAppColors.current.primary
            )
        } else {
            // Reading progressState.value here makes the toolbar recompose as collapse progress
            // changes. The banner image is passed before the page image.
            scope.CollapsingHeader(
                scrollState,
                title,
                progressState.value,
                pageSelection.banner?.image,
                pageSelection.image,
                callbacks.onBackClick,
                callbacks.onShareClick
            )
        }
    }
}
