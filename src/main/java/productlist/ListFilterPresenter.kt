/*
 * Presents a paged product list that the user can filter and sort, and keeps the combined view
 * state in stateRelay. A sort requester and a filters requester each publish the current choice,
 * and every distinct pair of their latest values resets the paging controller. The controller's
 * page fetcher reads the filters and sort that are current when each request is made.
 * bindSubscriptions merges paging and sort-loading updates into the relay, and the disposable it
 * returns owns those subscriptions. Two flags mark a pending user change and are cleared when an
 * initial load or a refresh succeeds.
 */
package productlist

import app.filter2.CatalogFilter
import app.filter2.FilterState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import ui.productlist.ProductsListCallbacks
import paging.PagingCallback
import paging.PagingConfig
import paging.PagingController
import paging.RequestScope
import paging2.PagingRequestResult
import paging2.PagingState
import app.productlist2.ProductListSortsState
import app.productlist2.ProductListState
import app.user.FiltersRequester
import app.user.SortChoice
import app.user.SortRequester
import app.user.SortsState
import app.filters2.SharedFiltersManager
import sort2.SortDomain

open class ListFilterPresenter<Item>(

    sharedFiltersManager: SharedFiltersManager,
    callbacks: ProductsListCallbacks,

    sortsLoader: suspend () -> List<SortDomain>,
    filterMapper: (List<CatalogFilter>) -> FilterState?,

    pagingConfig: PagingConfig,
    requestScope: RequestScope,
    pagingCallbacks: PagingCallback<Item>,
    pagingInitialState: PagingState<Item>,
    pageFetcher: (page: Int, limit: Int, filters: List<CatalogFilter>, sort: SortDomain?) -> Single<PagingRequestResult<Item>>
) {

    private val resultHandler = callbacks
    /**
     * Set by changeSort and by filter changes, including the filters requester's callback; both
     * flags go back to false on a successful initial or refresh load.
     */
    var sortChanged: Boolean = false
    var userChanged: Boolean = false

    /**
     * Starts with a default state, so the value!! reads below have a value from the first call.
     */
    val stateRelay: BehaviorSubject<ProductListState<Item>> = BehaviorSubject.createDefault(ProductListState())

    val sortManager = SortRequester(requestScope, sortsLoader)
    /**
     * Computed from hashCode at construction; it registers with the shared filters manager and is
     * passed when navigating to the filters request.
     */
    private val requesterId = hashCode().toString()
    val filterManager: FiltersRequester = FiltersRequester(
        sharedFiltersManager, requesterId, filterMapper, { userChanged = true }
    )

    /**
     * Emits once both streams have emitted, then again whenever either one changes, pairing the
     * sort choice with the selected filters.
     */
    val combinedState: Observable<Pair<SortChoice, List<CatalogFilter>>> =
        Observable.combineLatest(sortManager.chosenSort, filterManager.selectedFilters, ::Pair)

    // Wraps the caller's paging callbacks; a finished refresh clears the change flags.
    val pagingManager = PagingController(
        pagingConfig,
        { page: Int, limit: Int ->
            pageFetcher(
                page,
                limit,
                filterManager.selectedFilters.value!!,
                sortManager.getChosenSort() ?: sortManager.findCurrentSort()
            )
        },
        PagingCallback(
            onRefreshSuccess = { items ->
                sortChanged = false
                userChanged = false
                pagingCallbacks.onRefreshSuccess?.invoke(items)
            },
            onRefreshError = { pagingCallbacks.onRefreshError?.invoke(it) },
            onRefreshLoading = { pagingCallbacks.onRefreshLoading?.invoke() },
            onInitialLoading = { pagingCallbacks.onInitialLoading?.invoke() },
            onInitialError = { pagingCallbacks.onInitialError?.invoke(it) },
            onInitialSuccess = { items ->
                sortChanged = false
                userChanged = false
                pagingCallbacks.onInitialSuccess?.invoke(items)
            },
            onAdditionalLoading = { pagingCallbacks.onAdditionalLoading?.invoke() },
            onAdditionalSuccess = { pagingCallbacks.onAdditionalSuccess?.invoke(it) },
            onAdditionalError = { pagingCallbacks.onAdditionalError?.invoke(it) },
        ),
        initialState = pagingInitialState,
    )

    fun refreshPaging() {
        pagingManager.retryOrRefresh()
    }

    /**
     * Clears every selected filter after flagging a user change; the new empty list feeds
     * combinedState, which can then reset paging.
     */
    fun refresh() {
        userChanged = true
        filterManager.selectedFilters.onNext(listOf())
    }

    /**
     * The filter state is stored for this requester only when a mapper exists and returns non-null
     * for the selected filters; navigation happens either way.
     */
    fun commitState() {
        filterManager.mapper?.invoke(filterManager.selectedFilters.value!!)?.also {
            filterManager.sharedFiltersManager.updateFiltersForRequester(
                filterManager.requesterId,
                it
            )
        }
        resultHandler.navToFiltersRequest(requesterId)
    }


    /**
     * Requests the available sorts before subscribing. The first emission of the paging and sorts
     * streams is skipped. Paging states replace only the products part of the relay's state.
     */
    fun bindSubscriptions(): CompositeDisposable = CompositeDisposable().apply {
        sortManager.tryGetAvailableSorts()
        addAll(
            pagingManager
                .observeState()
                .skip(1)
                .subscribe { productsState ->
                    stateRelay.onNext(ProductListState(stateRelay.value!!.sortsAndFilters, productsState))
                },
            sortManager.sortsState
                .skip(1)
                .subscribe { sortsState ->
                    val state = stateRelay.value!!
                    // CombinedStateMapper receives the current state, this presenter and the new
                    // sorts state, and its result becomes the next state.
                    stateRelay.onNext(CombinedStateMapper(state, this@ListFilterPresenter, sortsState).invoke(state))
                },

            combinedState
                .distinctUntilChanged()
                .doOnNext {
                    // Runs for every distinct sort/filter pair, including the first one
                    // combineLatest emits, so paging restarts for each new choice.
                    pagingManager.reset()
                }
                .subscribe()
        )
    }

    /**
     * Matches by id, so every selected filter sharing the given filter's id is dropped. With no
     * value yet, the list becomes empty.
     */
    fun removeFilter(filter: CatalogFilter) {
        userChanged = true
        val filters = filterManager.selectedFilters
        val list = filters.value?.filter { it.id != filter.id } ?: listOf()
        filters.onNext(list)
    }

    /**
     * Only a sort with a different backendName is applied. For example, with no chosen or current
     * sort and loaded sorts [A, B], picking A changes nothing, while picking B sets sortChanged
     * and emits Chosen(B).
     */
    fun changeSort(newSort: SortDomain) {
        val sortRequester = sortManager
        // Without a chosen or current sort the first loaded sort counts as the active one.
        if (newSort.backendName != (sortRequester.getChosenSort()
                ?: sortRequester.findCurrentSort()
                ?: ((sortRequester.sortsState.value ?: SortsState.NotInitialized) as? SortsState.Content)?.sorts?.firstOrNull())?.backendName
        ) {
            sortChanged = true
            sortRequester.chosenSort.onNext(SortChoice.Chosen(newSort))
            // The bar shows the chosen sort: its part of the state is mapped anew, as a sorts update maps it.
            stateRelay.onNext(CombinedStateMapper(stateRelay.value!!, this, sortRequester.sortsState.value).invoke(stateRelay.value!!))
        }
    }

    /**
     * Content keeps its sorts along with the given selected sort, Loading stays Loading, and
     * Error, EmptyAnswer and NotInitialized all collapse to Empty.
     */
    companion object {
        @JvmStatic
        fun toSortsState(sortsState: SortsState, sort: SortDomain?): ProductListSortsState = when (sortsState) {
            is SortsState.Content -> ProductListSortsState.Content(sortsState.sorts, sort)
            is SortsState.Error, is SortsState.EmptyAnswer, is SortsState.NotInitialized -> ProductListSortsState.Empty
            is SortsState.Loading -> ProductListSortsState.Loading
        }
    }
}
