package app.ui.lambdas

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productscreen.state.ProductScreenActions
import app.ui.components.PagingErrorView
import app.ui.product.ProductCard
import paging2.PagingState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * The BoxScope receiver is what lets the error view align itself to the centre of the box PagedUI
 * provides.
 */
@Composable
internal fun BoxScope.PageSelectionSlotContent(
    state: PagingState.InitialError,
    onRetry: () -> Unit
) {
    PagingErrorView(
        modifier = Modifier.align(Alignment.Center),
        onRetry = onRetry,
        error = state.error
    )
}

/**
 * The 32dp bottom padding keeps the card clear of whatever follows it. Analytics reporting comes
 * from the actions' tracker.
 */
@Composable
internal fun ProductSlotContent(
    stateful: ProductCatalogStateful,
    actions: ProductScreenActions
) {
    ProductCard(
        modifier = Modifier.padding(bottom = 32.dp),
        catalog = stateful,
        productReports = actions.analyticsTracker
    )
}
