/*
 * Provides two slot bodies: an error placeholder for a paging InitialError and a catalog product
 * card. The placeholder shows the state's error, and its retry button calls onRetry.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productscreen.state.ProductScreenActions
import errorscreen.ErrorPlaceholder
import app.ui.product.renderCatalogItem
import platform.catalog.PlatformCatalogProductActions
import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * Being a BoxScope extension lets it align itself to the center, so it can only be called inside a
 * box, such as PagedUI's error slot.
 */
@Composable
internal fun BoxScope.PageSelectionSlotContent(
    state: PagingState.InitialError,
    onRetry: () -> Unit
) {
    ErrorPlaceholder(
        modifier = Modifier.align(Alignment.Center),
        onRetryClick = onRetry,
        error = state.error
    )
}

/**
 * The 32dp bottom padding keeps the card clear of whatever follows it. The card's clicks go to
 * the actions' catalog product actions.
 */
@Composable
internal fun ProductSlotContent(
    stateful: ProductCatalogStateful,
    actions: ProductScreenActions
) {
    // When reviewsProvider is null, a fresh PlatformCatalogProductActions is used instead, created
    // anew each time this recomposes.
    renderCatalogItem(
        modifier = Modifier.padding(bottom = 32.dp),
        item = stateful,
        actions = actions.reviewsProvider ?: PlatformCatalogProductActions()
    )
}
