package app.dispatch

import similarproducts.SimilarProductsStore
import app.product.state.ProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

// One function object for many lambdas: [caseId] selects the body, [captured] is its captured value.
class LambdaDispatcher(@JvmField val captured: Any?, @JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Maps to case 20, which has no branch of its own and so runs the else branch. That branch
     * needs event to be a ProductFlagUpdated, or the cast throws. store is not kept.
     */
    constructor(store: SimilarProductsStore, event: ProductState) : this(event, 20)

    override fun invoke(p1: Any?): Any? {
        // Every caseId takes this branch (cases 0 to 19 had no caller and were dropped); captured and
        // p1 are cast to fixed types, so a mismatched pair throws ClassCastException.
        when (caseId) {
            else -> {
                    val event = captured as ProductState.ProductStateUpdate.ProductFlagUpdated
                    val products = p1 as List<ProductCatalogStateful>
                    // Only products whose bkId matches change. All others are returned as the same
                    // instances.
                    return products.map {
                        if (it.bkId == event.productID) {
                            it.changeBookmarkLoading(event.isFavorite)
                        } else it
                    }
                }
        }
    }
}
