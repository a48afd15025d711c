/*
 * Draws one product shelf: a header row with its title and an optional show-all link, followed by
 * content chosen from the shelf's state. While loading it shows a spinner. On error it shows a
 * message with a retry button that calls onRefreshClick, and a non-empty product list shows a
 * carousel. User actions and visibility go out through the ProductShelveActions callbacks, and the
 * carousel's item actions are built from the shelf index and title. A remembered flag lets
 * onFullyVisibleShelf fire at most once while the shelf stays in composition.
 */
package app.product.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.product.actions.ProductShelveActions
import app.shelf.ProductCarousel
import app.shelves.ProductShelfState
import app.ui.extensions.onVisibilityChanged
import app.ui.sizing.DefaultCache
import app.ui.sizing.LocalAppStrings as LocalStrings
import app.ui.sizing.LocalAppTypography as LocalTypography
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

@Composable
fun Shelf(
    modifier: Modifier,
    showHeader: Boolean,
    shelf: ProductShelfState<*>,
    index: Int,
    callbacks: ProductShelveActions,
) {
    // An empty shelf draws nothing, not even its header, and creates no remembered state.
    if (shelf.isEmpty()) return

    // Set once the shelf has been reported visible; nothing here resets it while the composable
    // stays in composition.
    var isExpanded by remember { mutableStateOf(false) }

    Column(modifier) {
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted title fills the row, so the show-all link keeps its natural width at
            // the end.
            Text(
                shelf.title,
                modifier = Modifier.weight(1f),
                color = DefaultCache.cache.current.textTitle,
                style = LocalTypography.current.title,
            )
            // showHeader controls only the link; the title is drawn either way.
            if (showHeader) {
                Spacer(Modifier.size(20.dp))
                Text(
                    LocalStrings.current.showAll,
                    Modifier.clickable { callbacks.onSeeAllClick(shelf) },
                    color = DefaultCache.cache.current.link,
                    style = LocalTypography.current.link
                )
            }
        }

        // Content
        when {
            // Branches are checked in order, so loading wins over an error and both win over
            // products; if none matches, only the header row is shown.
            shelf.isLoading -> {
                LoadingSpinner(Modifier.fillMaxWidth(1f).height(320.dp))
            }

            // The error view uses the same fixed 320dp height as the spinner, so switching between
            // these two states does not change the shelf's height.
            shelf.error != null -> {
                ShelfButton(
                    Modifier.fillMaxWidth(1f).height(320.dp),
                    onClick = { callbacks.onRefreshClick(shelf) }
                )
            }

            shelf.products.isNotEmpty() -> {
                // filterIsInstance drops any entry that is not a ProductCatalogStateful, so the
                // carousel can show fewer items than shelf.products holds.
                ProductCarousel(
                    modifier = Modifier.onVisibilityChanged { visible: Boolean ->
                        // Report the shelf only the first time it becomes visible
                        if (visible && !isExpanded) {
                            // The flag is set before the callback, so any later visibility change
                            // skips the report.
                            isExpanded = true
                            callbacks.onFullyVisibleShelf(shelf)
                        }
                    },
                    itemsList = shelf.products.filterIsInstance<ProductCatalogStateful>(),
                    actions = callbacks.shelfActions.createActions(index, shelf.title)
                )
            }
        }
    }
}

@Composable
fun ShelfButton(modifier: Modifier, onClick: () -> Unit) {
    // A load-error message is centred above a retry button; onClick goes straight to the button,
    // so tapping the text does nothing.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            LocalStrings.current.loadErrorMessage,
            Modifier.padding(horizontal = 20.dp),
            color = DefaultCache.cache.current.textPlaceholder,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.body
        )
        Spacer(Modifier.height(24.dp))
        PrimaryButton(
            Modifier,
            label = LocalStrings.current.retryButton,
            onClick = onClick
        )
    }
}
