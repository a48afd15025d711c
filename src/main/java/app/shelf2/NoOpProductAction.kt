/*
 * Default product-action callback for the platform shelf actions; calling it has no effect.
 */
package app.shelf2

import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * No-op default for [PlatformProductsShelfActions.onProductActionClickListener].
 */
class NoOpProductAction : (ProductCatalogStateful, Int, String, Int) -> Unit {

    /**
     * The four arguments are accepted only to satisfy the function type and are never read.
     */
    override fun invoke(
        product: ProductCatalogStateful,
        position: Int,
        shelfName: String,
        shelfPosition: Int,
    ) {
        // no-op
    }
}
