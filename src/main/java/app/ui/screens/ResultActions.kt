package app.ui.screens

import app.product.state.ProductState.ProductStateUpdate
import similarproducts.SimilarProductsStore
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * One single-argument action picked by kind. Target and input are both cast to the types their
 * branch needs, and a mismatch throws ClassCastException. The else branch serves kind 15 and any
 * other kind (kinds 0-14 had no caller and were dropped).
 */
class ResultActions(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * store is ignored. The update becomes the target with kind 15, which falls into the else
     * branch.
     */
    constructor(store: SimilarProductsStore, update: ProductStateUpdate) : this(update, 15)

    override fun invoke(input: Any?): Any? =
        when (kind) {
            else -> {
                // Any Change other than FavoritesUpdated fails the cast.
                val update = target as ProductStateUpdate
                (input as List<ProductCatalogStateful>).map { product ->
                    product.changeBookmarkState((update as ProductStateUpdate.FavoritesUpdated).favoriteProductsIDs.contains(product.bkId)) as ProductCatalogStateful
                }
            }
        }
}
