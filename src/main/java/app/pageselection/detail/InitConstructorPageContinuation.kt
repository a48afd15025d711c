/*
 * Fetches the products of each constructor block that shows books or showcases, one coroutine per
 * block, and after each block finishes pushes a copy of the block-id-to-products map to the store.
 * The screen therefore fills in block by block, and invoke returns only when every block has
 * loaded.
 */
package app.pageselection.detail

import app.pages.model.ItemDetails
import app.productpage2.ProductPageUpdate
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal class InitConstructorPageContinuation(
    private val pageItems: List<ItemDetails>,
    private val viewModel: PageSelectionDetailViewModel,
    private val pageKey: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Blocks of other kinds are skipped here and get no entry in the map.
        val itemsToLoad = pageItems.filter {
            it is ItemDetails.BookCard || it is ItemDetails.BookCarousel || it is ItemDetails.BookShowcase || it is ItemDetails.ExtendedShowcase
        }

        val productsMap = mutableMapOf<String, List<ProductDomain>>()
        itemsToLoad.map { item ->
            scope.async {
                val itemId = item.id
                val products = withContext(Dispatchers.IO) {
                    ProductsForBlockSuspend(viewModel, itemId, pageKey)()
                }
                // The map is written only on the main dispatcher, so two finishing blocks never
                // change it at once. The published HashMap copy does not change when later blocks
                // add entries. If two blocks share an id, the later one replaces the earlier
                // entry.
                withContext(Dispatchers.Main) {
                    productsMap[item.id] = products
                    viewModel.effects.handle(ProductPageUpdate.ProductsMapUpdate(HashMap(productsMap)))
                }
                products
            }
        }.awaitAll()
    }
}
