/*
 * Renders product cards with the font scale clamped to 1.0..1.25 and the density left unchanged.
 * renderCatalogItem takes a ProductCatalogStateful and platform actions, and productCardContent
 * builds the card from them. renderProductCard takes a plain ProductDomain with three explicit
 * callbacks and builds ProductCardContent directly. Both invoke the built content at once, inside
 * the same density override.
 */
package app.ui.product

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.promo.productCardContent
import platform.catalog.PlatformCatalogProductActions
import ru.galtano.mobile.model.commonRepositories.product.ProductBadgeState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

/**
 * With a system font scale of 1.5, text inside the item renders at 1.25, and with 0.85 it renders
 * at 1.0.
 */
@Composable
fun renderCatalogItem(
    modifier: Modifier,
    item: ProductCatalogStateful,
    badgeStates: Set<ProductBadgeState> = emptySet(),
    actions: PlatformCatalogProductActions,
) {
    // Font scale is limited to the range 1.0..1.25 inside the item.
    CompositionLocalProvider(
        LocalDensity.provides(
            LocalDensity.current.let { density ->
                Density(
                    density = density.density,
                    fontScale = density.fontScale.coerceIn(1.0f, 1.25f)
                )
            }
        )
    ) {
        // The content object is built again on every recomposition and invoked right away, inside
        // the clamped density.
        productCardContent(modifier, actions, item, badgeStates).invoke()
    }
}

/**
 * Only the item and the three callbacks are required, and the source fields and badge states
 * default to null and empty.
 */
@Composable
fun renderProductCard(
    modifier: Modifier = Modifier,
    item: ProductDomain,
    itemIndex: Int,
    sourceTitle: String? = null,
    sourcePosition: Int? = null,
    badgeStates: Set<ProductBadgeState> = emptySet(),
    onProductActionClickListener: (
        ProductDomain,
        Int,
        String?,
        Int?,
    ) -> Unit,
    onProductBookmarksClickListener: (
        ProductDomain,
        Int,
        String?,
        Int?,
    ) -> Unit,
    onProductClickListener: (
        product: ProductDomain,
        itemIndex: Int,
        sourceTitle: String?,
        sourcePosition: Int?,
    ) -> Unit,
) {
    // Font scale is limited to the range 1.0..1.25 inside the card.
    CompositionLocalProvider(
        LocalDensity.provides(
            LocalDensity.current.let { density ->
                Density(
                    density = density.density,
                    fontScale = density.fontScale.coerceIn(1.0f, 1.25f)
                )
            }
        )
    ) {
        // Every argument is forwarded unchanged, with item passed on as product.
        ProductCardContent(modifier = modifier,
            onProductClickListener = onProductClickListener,
            product = item,
            itemIndex = itemIndex,
            sourceTitle = sourceTitle,
            sourcePosition = sourcePosition,
            onProductActionClickListener = onProductActionClickListener,
            onProductBookmarksClickListener = onProductBookmarksClickListener,
            badgeStates = badgeStates,
        ).invoke()
    }
}
