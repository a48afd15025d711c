/*
 * Renders a list of selectable pages: a tile composable shows a page's cropped preview image and
 * optional title, and the screen composable hosts the list inside a Scaffold with a collapsing top
 * bar. The screen owns no state of its own; it forwards the list state and every callback
 * unchanged to PageSelectionScaffold.
 */
package app.ui.lambdas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import pages.PageContent
import app.paging.PageSelectionListState
import product.ui.ProductImage
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppTypography
import app.titlebar.rememberCollapsingToolbarScrollBehavior
import app.ui.buttons.TopBarWithBackButton
import app.ui.sizing.LocalAppStrings

@Composable
fun PageItem(modifier: Modifier, page: PageContent, onClick: () -> Unit) {
    // clickable is chained after the caller's modifier, so any padding the caller supplies lies
    // outside the touch area.
    Column(modifier = modifier.clickable { onClick() }) {
        // Clipping the Box rounds the image's corners with the theme's small shape.
        Box(modifier = Modifier.clip(LocalAppShapes.current.small)) {
            // A 1.27 ratio makes a 127dp wide tile 100dp tall; Crop fills that box and trims the
            // overflow, and the empty content lambda draws no overlay.
            ProductImage(
                modifier = Modifier.aspectRatio(1.27f),
                pictureResizable = page.previewImage,
                contentScale = ContentScale.Crop,
                content = { _, _, _ -> }
            )
        }
        // The title is only shown when the page has one
        if (page.name.isNotEmpty()) {
            Text(
                text = page.name,
                modifier = Modifier.padding(top = 12.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body2
            )
        }
    }
}

@Composable
fun PageSelectionScreen(
    state: PageSelectionListState,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (PageContent) -> Unit,
    onPageSelected: (PageContent) -> Unit
) {
    // One remembered behavior feeds both the top bar and the Scaffold's nestedScroll, so scrolling
    // the content collapses the toolbar.
    val scrollState = rememberCollapsingToolbarScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollState.nestedScrollConnection),
        topBar = { TopBarWithBackButton(Modifier, scrollBehavior = scrollState, title = LocalAppStrings.current.pageSelections, onBackClick = onBack) },
        containerColor = LocalAppColors.current.background,
        content = { padding ->
            PageSelectionScaffold(
                padding,
                state,
                onRetry,
                onRefresh,
                onPageSelected,
                onItemClick
            )
        }
    )
}
