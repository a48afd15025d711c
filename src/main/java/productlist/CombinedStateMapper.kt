/*
 * Builds a ProductListState whose sorts part is rebuilt from the given SortsState and the
 * presenter's sort, while filters, refresh position and products are copied from the captured
 * sharedState. invoke does not read its argument, so the result depends only on the constructor
 * values and the presenter's current sort.
 */
package productlist

import app.productlist2.ProductListSortsAndFiltersState
import app.productlist2.ProductListState
import app.user.SortsState

class CombinedStateMapper<Item>(
    private val sharedState: ProductListState<Item>,
    private val presenter: ListFilterPresenter<Item>,
    private val sortsState: SortsState?,
) :
    Function1<ProductListState<Item>, ProductListState<Item>> {

    override fun invoke(state: ProductListState<Item>): ProductListState<Item> {
        val currentSortsAndFilters = sharedState.sortsAndFilters
        val sortsAndFilters = with(presenter.sortManager) {
            // sortsState must be non-null or the !! throws; the chosen sort is used before the
            // current one, and only Content sorts keep it in the result.
            val sortsResult = ListFilterPresenter.toSortsState(this@CombinedStateMapper.sortsState!!, getChosenSort() ?: findCurrentSort())

            val filters = currentSortsAndFilters.activeFilters
            val refreshLoadingPosition = currentSortsAndFilters.refreshLoadingPosition

            ProductListSortsAndFiltersState(sortsResult, filters, refreshLoadingPosition)
        }

        return ProductListState(sortsAndFilters, productsState = sharedState.productsState)
    }
}
