/*
 * Item provider for the grid that also exposes layout info, the product item provider and the
 * shared item scope used during measurement.
 */
package app.lazygrid;

import androidx.compose.foundation.lazy.layout.G_2;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

import app.products.ProductItemProvider;

public interface LazyGridItemsProvider extends LazyLayoutItemProvider {
    G_2 getLayoutInfo();

    ProductItemProvider getItemProvider();

    LazyGridItemScope getItemScope();
}
