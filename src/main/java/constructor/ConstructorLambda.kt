/*
 * Implements one Function1 whose branch is fixed by i when it is built. Each branch casts
 * receiver, captured and p1 to the types it expects, so a mismatch fails with a ClassCastException
 * at the first cast. The filter branch reads the view model's current state each time it runs. The
 * basket branch keeps a product cache on the reducer across calls.
 */
package constructor

import app.basket3.ProductStateReducer
import app.basket4.BasketAction
import app.basket4.BasketWish
import app.basket4.CartNavigation
import app.catalog.basket.BasketItem
import app.catalog.basket.BasketState
import app.filter2.CatalogFilter
import app.filter2.FilterState
import pagemodel.ConstructorPage
import pagesection.toItems
import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment

// Shared lambda selected by i: 0 builds the catalog filter state, 1 restores a deleted basket product,
// anything else rebuilds the basket state from the given items.
class ConstructorLambda(
    val receiver: Any,

    val i: Int,
    val captured: Any,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? = when(i) {
        0 -> {
            val section = receiver as ConstructorPage.Section
            val viewModel = captured as ConstructorViewModel
            // A null selection becomes an empty list. The cast only checks that the value is a
            // List, not the element type.
            val selectedFilters = p1 as List<CatalogFilter>? ?: emptyList()
            // Section items come from the page in the view model's state at the moment of
            // invocation, so a later call can see a different page.
            val sectionFilters = section.toItems(viewModel.getState().value.page)
            FilterState.CatalogFilters(
                selected = selectedFilters,
                section = sectionFilters,
                facetList = section.facetList
            )
        }
        1 -> {
            val fragment = receiver as BasketFragment
            val navigation = captured as CartNavigation
            // Closes any visible snackbar first; nothing happens if the host or the current
            // snackbar is null.
            fragment.getSnackbarHost()?.getCurrentSnackbar()?.dismiss()
            val viewModel = fragment.getViewModel()
            // Throws if navigation is any CartNavigation other than ShowDeletedProduct.
            val delete = (navigation as CartNavigation.ShowDeletedProduct).deletedProduct
            viewModel.analytics.trackElementViewForProduct("Закрыть - Вернуть в корзину",
                delete.product.getBkId())
            // The lambda returns whatever accept returns.
            viewModel.store.accept(
                BasketWish.RestoreProduct(
                    product = delete.product,
                    quantity = delete.quantity
                )
            )
        }
        else -> {
            val items = receiver as List<BasketItem>
            val reducer = captured as ProductStateReducer
            val state = p1 as BasketState
            items.forEach {
                // putIfAbsent keeps an already cached product, so an earlier entry for an id wins
                // over the one in items.
                reducer.itemsCache.putIfAbsent(it.id, it.product)
            }
            // A set, so duplicate item ids are passed only once.
            val ids = items.map { it.id }.toSet()
            val result = reducer.buildStateDefaultSets(state, ids, reducer.itemsCache)
            // The cache is reset only for a ProductsUpdate whose updatingExpiredProducts is empty.
            // Any other action, a null list or a non-empty list keeps the cache for the next call.
            if ((result as? BasketAction.ProductsUpdate)?.updatingExpiredProducts?.isEmpty() == true) {
                reducer.itemsCache = LinkedHashMap()
            }
            result
        }
    }
}
