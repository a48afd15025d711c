package ladder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core2.ResultState
import app.errors.GenericError
import app.filter2.BooleanFilterValue
import app.filter2.CatalogFilter
import app.filter2.FilterState.Companion.withActiveFilters
import app.filters2.SharedFilterManager
import app.filters2.SharedFilterRequest
import app.galtano.callbacks.FiltersFragmentArgs
import catalog.domain.ProductsLoader
import kotlinx.coroutines.launch
import ladder.filter.LadderFilterEffect
import ladder.filter.LadderFilterState
import ladder.filter.Outcome
import ladderstate.LadderFilterStateHolder
import logging.Logger
import ui.BaseViewModel

class LadderFilterViewModel(
    val sharedFilterManager: SharedFilterManager,
    val filterCategoriesInteractor: FilterCategoriesInteractor,
    val catalogInteractor: ProductsLoader,
    savedState: SavedStateHandle,
) : BaseViewModel<Outcome>(savedState) {

    /**
     * filterId is read once from the navigation arguments when the view model is constructed.
     */
    val filterId: String = FiltersFragmentArgs.fromBundle(argumentsBundle()).requesterId

    /**
     * sharedFilterManager must hold an entry for filterId, or construction fails with a
     * NullPointerException.
     */
    val filter: SharedFilterRequest = sharedFilterManager.requests[filterId]!!

    /**
     * The shared filter must be a ListFilter, or this cast throws during construction.
     */
    val initialFilter: CatalogFilter.ListFilter = filter.filter as CatalogFilter.ListFilter

    /** The category chosen when the screen opened; null when none was. */
    val initialCategory: BooleanFilterValue? = initialFilter.value

    /**
     * values are the categories offered on the current step; leadFromOtherFilters.subFilter is the
     * chosen category.
     */
    var currentFilter: CatalogFilter.ListFilter = initialFilter

    /** The steps above the chosen category, nearest first; null stands for the top level. */
    var previousCategories: List<BooleanFilterValue?> = emptyList()

    val stateHolder = LadderFilterStateHolder(LadderFilterState.Loading)

    var categoriesByParentId: Map<String, List<BooleanFilterValue>> = emptyMap()

    init {
        loadCategoryTree()
    }

    /**
     * A filter with a chosen category loads the category tree first. One without is shown at once
     * as unselected, so the state leaves Loading either way.
     */
    fun loadCategoryTree() {
        if (initialCategory != null) {
            viewModelScope.launch {
                execute(
                    onResult = ::onCategoryTreeResult,
                    block = { catalogInteractor.dispatcher.fetchCategoriesByAncestor() },
                )
            }
        } else {
            stateHolder.handleEffect(LadderFilterEffect.FilterUpdate(initialFilter, previousCategories, hasChanges = false))
        }
    }

    /**
     * Groups the filter's values under their parent categories and opens the step below the
     * chosen category, with the steps above it as previous categories.
     */
    fun onCategoryTreeResult(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Loading -> stateHolder.handleEffect(LadderFilterEffect.EffectLoading)
            is ResultState.Failure -> stateHolder.handleEffect(LadderFilterEffect.EffectError(result.parsedError))
            is ResultState.Success -> {
                @Suppress("UNCHECKED_CAST")
                val categories = (result.value as Map<Int?, List<category.Category>>).values.flatten()
                // id -> parent id; a root category has parent "0"
                val parentIds = categories.associate { it.id.toString() to it.parentId.toString() }
                // Filter values whose id is not in the tree are grouped under the empty-string key.
                categoriesByParentId = initialFilter.values.groupBy { parentIds[it.value] ?: "" }
                categoriesByParentId[""]?.let { unknown ->
                    Logger.w("Категории фильтра ${initialFilter.id} не найдены в дереве: ${unknown.map { it.value }}")
                }
                val selectedId = initialCategory?.value
                // The walk up the parent chain stops on a missing entry, a blank id or "0"; the top
                // level (null) always ends the list.
                val branchValues = ArrayList<BooleanFilterValue?>()
                var currentId: String? = selectedId?.let { parentIds[it] }
                while (currentId != null && !currentId.isBlank() && currentId != "0") {
                    val filterValue = initialFilter.values.firstOrNull { it.value == currentId }
                    if (filterValue != null) {
                        branchValues.add(filterValue)
                    }
                    currentId = parentIds[currentId]
                }
                if (selectedId != null) branchValues.add(null)
                previousCategories = branchValues
                currentFilter = withCategory(initialCategory)
                stateHolder.handleEffect(LadderFilterEffect.FilterUpdate(currentFilter, previousCategories, hasChanges = false))
            }
        }
    }

    /** The current filter with [category] chosen and the categories below it offered. */
    fun withCategory(category: BooleanFilterValue?): CatalogFilter.ListFilter = currentFilter.copy(
        values = categoriesByParentId[category?.value ?: "0"].orEmpty(),
        leadFromOtherFilters = category?.let { CatalogFilter.ListFilter.LadderFilterValue(initialFilter.title, it) },
    )

    val currentCategory: BooleanFilterValue? get() = currentFilter.leadFromOtherFilters?.subFilter

    fun onAvailableCategoryClick(category: BooleanFilterValue) {
        previousCategories = listOf(currentCategory) + previousCategories
        currentFilter = currentFilter.copy(leadFromOtherFilters = CatalogFilter.ListFilter.LadderFilterValue(initialFilter.title, category))
        applyCategoryUpdate()
    }

    /** Goes back to [category], one of the previous categories (null: the top level). */
    fun onPreviousCategoryClick(category: BooleanFilterValue?) {
        val index = previousCategories.indexOf(category)
        previousCategories = if (index < 0) emptyList() else previousCategories.drop(index + 1)
        currentFilter = currentFilter.copy(leadFromOtherFilters = category?.let { CatalogFilter.ListFilter.LadderFilterValue(initialFilter.title, it) })
        applyCategoryUpdate()
    }

    fun onClearAllClick() {
        previousCategories = emptyList()
        currentFilter = currentFilter.copy(leadFromOtherFilters = null)
        applyCategoryUpdate()
    }

    fun onErrorRefreshClick() {
        // A failed category tree load is repeated; otherwise the current step is requested again.
        if (initialCategory != null && categoriesByParentId.isEmpty()) loadCategoryTree() else applyCategoryUpdate()
    }

    /** Hands the filter with the chosen category checked back to the filters screen and leaves. */
    fun onApplyBtnClick() {
        val category = currentCategory
        val values = if (category != null && initialFilter.values.none { it.value == category.value }) initialFilter.values + category else initialFilter.values
        sharedFilterManager.send(filterId, initialFilter.copy(values = values.map { it.withChecked(it.value == category?.value) }, leadFromOtherFilters = null))
        sendEvents(Outcome.Idle.INSTANCE)
    }

    fun onBackClick() {
        sendEvents(Outcome.Idle.INSTANCE)
    }

    fun applyCategoryUpdate() {
        if (categoriesByParentId.isNotEmpty()) {
            // without a selected item the children are looked up under "0"; a parent id with no
            // entry yields an empty child list, never null.
            val updatedFilter = withCategory(currentCategory)
            currentFilter = updatedFilter

            // The filter counts as selected only when its chosen category differs from the one it
            // started with.
            stateHolder.handleEffect(
                LadderFilterEffect.FilterUpdate(
                    filter = updatedFilter,
                    previousCategories = previousCategories,
                    hasChanges = currentCategory?.value != initialCategory?.value
                )
            )
        } else {
            requestNextAvailableCategories()
        }
    }

    private fun requestNextAvailableCategories() {
        val category = currentCategory
        viewModelScope.launch {
            execute(
                block = {
                    val catalogFilter = filter.filtersRequestDomain
                    val chosen = initialFilter.copy(values = listOfNotNull(category?.withChecked(true)), leadFromOtherFilters = null)
                    filterCategoriesInteractor.repository.loadFilters(
                        catalogFilter.withActiveFilters(catalogFilter.activeFilters + chosen)
                    )
                },
                onResult = ::onFiltersResult,
            )
        }
    }

    /** Offers the categories the backend returns for the chosen one. */
    fun onFiltersResult(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Loading -> stateHolder.handleEffect(LadderFilterEffect.EffectLoading)
            is ResultState.Failure -> stateHolder.handleEffect(LadderFilterEffect.EffectError(result.parsedError))
            is ResultState.Success -> {
                @Suppress("UNCHECKED_CAST")
                val filters = result.value as List<CatalogFilter>
                // Only the entry with the initial filter's id counts. If that entry is not a
                // ListFilter, it is treated as missing.
                val loaded = filters.firstOrNull { it.id == initialFilter.id } as? CatalogFilter.ListFilter
                if (loaded != null) {
                    // Only the offered values come from the backend; the rest of the current
                    // filter stays.
                    currentFilter = currentFilter.copy(values = loaded.values.filter { it.value != currentCategory?.value })
                    stateHolder.handleEffect(LadderFilterEffect.FilterUpdate(
                        filter = currentFilter,
                        previousCategories = previousCategories,
                        hasChanges = currentCategory?.value != initialCategory?.value,
                    ))
                } else {
                    // A missing filter is logged at debug level and then reported as the unknown
                    // error.
                    Logger.d("Фильтр " + initialFilter.id + " не найден в ответе от бэка")
                    stateHolder.handleEffect(LadderFilterEffect.EffectError(GenericError.UNKNOWN))
                }
            }
        }
    }
}
