/*
 * Builds a collapsing toolbar with an optional title and a clear-all action. Its background and
 * elevation switch only when the scroll fraction is exactly 1, giving the surface colour and 0.3
 * dp; otherwise they are the background colour and 0 dp.
 */
package app.basket.composables

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbar
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography as LocalTypography

@Composable
fun ClearAllButton(
    modifier: Modifier,
    scrollBehavior: CollapsingToolbarScrollBehavior,
    title: String?,
    onClearAllClick: () -> Unit
) {
    val backgroundColor =
        if (scrollBehavior.state.fraction == 1f) {
            LocalAppColors.current.surface
        } else {
            LocalAppColors.current.background
        }
    val wishLevelModifier = modifier
        .background(backgroundColor)

    // A null title leaves the toolbar without a title.
    val wishCoordinatesMetadataEntryState =
        title?.let {
            CollapsingTitle(
                AnnotatedString(it),
                LocalTypography.current.toolbarTitle,
                emptyMap()
            )
        }
    // This is an exact float comparison, so a fraction of 0.99 still gives 0 dp.
    val wishCarouselProgress =
        if (scrollBehavior.state.fraction == 1f)
            0.3f else 0f


    CollapsingToolbar(
        modifier = wishLevelModifier,
        actions = {
            ToolbarContentLambda(scrolledHidden = 0, wishScrollPosition = onClearAllClick)
                .init(this)
        },
        title = wishCoordinatesMetadataEntryState,
        scrollBehavior = scrollBehavior,
        elevation = wishCarouselProgress.dp,
        horizontalPadding = 20.dp
    )
}
