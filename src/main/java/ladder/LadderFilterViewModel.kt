package ladder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import callbacks.CategoriesResultCallback
import app.delivery.DeliveryOption
import events.EventSender
import filterargs.LadderFilterFragmentArgs
import filtermodel.FilterDomain
import filtermodel.FilterItem
import kotlinx.coroutines.launch
import ladderstate.LadderFilterAction
import ladder.filter.LadderFilterEffect
import ladder.filter.LadderFilterState
import ladderstate.LadderFilterStateHolder
import navigation.ArgumentsBundleProvider
import app.filters3.FiltersRepository
import sharedfilters.SharedFilter
import app.filters2.SharedFilterManager
import ui.BaseViewModel

class LadderFilterViewModel(
    val sharedFilterManager: SharedFilterManager,
    val deliveryOption: DeliveryOption,
    val eventSender: EventSender,
    savedState: SavedStateHandle,
) : BaseViewModel<LadderFilterAction>(savedState) {

    /**
     * filterId is read once from the navigation arguments when the view model is constructed.
     */
    val filterId: String =
        NavArgsLazy(LadderFilterFragmentArgs::class, ArgumentsBundleProvider(this)).value.filterId

    /**
     * sharedFilterManager must hold an entry for filterId, or construction fails with a
     * NullPointerException.
     */
    val filter: SharedFilter = sharedFilterManager.filters[filterId]!!

    /**
     * The shared filter's domain must be a LadderFilter, or this cast throws during construction.
     */
    val initialFilter: FilterDomain.LadderFilter = filter.domain as FilterDomain.LadderFilter

    var currentFilter: FilterDomain.LadderFilter = initialFilter

    val stateHolder = LadderFilterStateHolder(LadderFilterState.Loading)

    var categoriesByParentId: Map<String, List<FilterItem>> = emptyMap()

    /**
     * An active filter loads its category tree first. An inactive one is shown at once as
     * unselected, so the state leaves Loading either way.
     */
    init {
        if (initialFilter.active) {
            viewModelScope.launch(block = CategoryTreeLoading(this, null))
        } else {
            stateHolder.handleEffect(LadderFilterEffect.FilterUpdate(filter = initialFilter, selected = false))
        }
    }

    fun applyCategoryUpdate() {
        if (initialFilter.active) {
            val tempFilter = currentFilter
            // without a selected item the children are looked up under "0"
            val parentId = tempFilter.activeFilters?.value ?: "0"
            // A parent id with no entry yields an empty child list, never null.
            val children = categoriesByParentId[parentId].orEmpty()
            val updatedFilter = tempFilter.copy(children = children)
            currentFilter = updatedFilter

            // The filter counts as selected only when its active selection differs from the one it
            // started with.
            stateHolder.handleEffect(
                LadderFilterEffect.FilterUpdate(
                    filter = updatedFilter,
                    selected = updatedFilter.activeFilters != initialFilter.activeFilters
                )
            )
        } else {
            requestNextAvailableCategories()
        }
    }

    private fun requestNextAvailableCategories() {
        viewModelScope.launch {
            execute(
                request = {
                    val catalogFilter = filter.filter
                    (deliveryOption.repository as FiltersRepository).loadFilters(
                        catalogFilter.copy(activeFilters = catalogFilter.activeFilters + currentFilter)
                    )
                },
                onResult = CategoriesResultCallback(this@LadderFilterViewModel, 1),
            )
        }
    }
}
