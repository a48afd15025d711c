package app.loyalty

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.ui.extensions.onVisibilityChanged
import app.ui.lambdas.PageItem
import pages.PageContent

/**
 * One page selection in the dashboard carousel: the selection's card, reporting [onShown] each
 * time it comes into view; cards other than the selected one are dimmed.
 */
@Composable
fun PageSelectionCard(
    item: PageContent,
    isSelected: Boolean,
    onClick: () -> Unit,
    onShown: () -> Unit,
) {
    PageItem(
        modifier = Modifier
            .alpha(if (isSelected) 1f else 0.5f)
            .onVisibilityChanged { isVisible -> if (isVisible) onShown() },
        page = item,
        onClick = onClick
    )
}

/**
 * Skeleton of the page selections carousel while it loads: one card of the carousel's shape,
 * drawn with [modifier] (the loading shimmer).
 */
@Composable
fun PageSelectionsPlaceholder(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    Box(modifier = Modifier.padding(contentPadding).padding(bottom = 16.dp)) {
        Box(modifier = modifier.fillMaxWidth().aspectRatio(1.27f))
    }
}
