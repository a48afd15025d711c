/*
 * Packs eighteen unrelated single-argument callbacks into one Function1, choosing among them by
 * kind and reading their context from captured. Branches cover catalog back navigation, bookmark
 * and loading flags on products, layout-coordinate tracking into state holders, fragment result
 * forwarding, and merging paged results into a LoadResult. Others turn author responses into
 * events, dispatch filter and shelf actions, and map a parsed document into a review result. Every
 * branch casts captured and p0 to the types it expects, so a mismatched pair fails with
 * ClassCastException. Any kind not listed, including negative values, runs the final branch.
 */
package app.callbacks

import R.o0_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import api.DocumentParser
import authorevents.AuthorContent
import authorevents.AuthorEvent
import authors.AuthorViewModel
import bookmarks.BookmarkAction
import events.ResultEvent
import filteractions.FilterAction
import filters.FilterStore
import geometry.boundsOf
import kotlin.Unit
import models.Author
import navigation.Destinations
import api.ApiResponse
import app.pageselection.detail.PageSelectionStore
import paging.PageLoader
import pagingresults.LoadResult
import pagingresults.PageResult
import app.productpage2.ProductPageUpdate
import results.ResultListener
import app.product.ReviewMapper
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.promo.Meta
import ru.galtano.mobile.ui.featureScreens.catalog.CatalogFragment
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardAction
import ru.galtano.mobile.utils.errorHandler.MissingDataError
import app.errors.ParsedError
import shelfintents.ShelfIntent
import shelfstate.ShelfAction
import shelfstate.ShelfEvent
import shelfstate.ShelfScreenState
import shelves.ShelfStore
import shelves.applyShelf

class MultiActionFunction1 : Function1<Any?, Any?> {
    val kind: Int

    val captured: Any?

    constructor(
        captured: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.captured = captured
    }

    /**
     * The store argument is dropped; only update is kept, and kind is fixed at 16, the
     * bookmark-state branch.
     */
    constructor(
        store: PageSelectionStore,
        update: ProductPageUpdate,
    )
    : this(update, 16)

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = captured as CatalogFragment
                p0 as androidx.activity.m_2
                // A depth above zero goes through G.r_2.f(fragment); depth zero instead sends the
                // fragment to the dashboard destination.
                if ((fragment.viewModel.state.value as CatalogState).depth > 0) {
                    G.r_2.f(fragment).o()
                } else {
                    fragment.navigateTo(Destinations.dashboard)
                }
                Unit
            }
            1 -> {
                val action = captured as BookmarkAction
                val domain = p0 as ProductDomain
                domain.changeBookmarkLoading((action as BookmarkAction.LoadingChanged).isLoading)
            }
            2 -> {
                // Each list element must be a ProductDomain, and so must each transformed result;
                // the output is a new list in the same order.
                val transform = captured as Function1<Any?, Any?>
                (p0 as List<*>).map { transform.invoke(it as ProductDomain) as ProductDomain }
            }
            3 -> {
                val state = captured as MutableState<Any?>
                val layoutResult = p0 as V0.M_2
                // The flag is only ever set to true here, never back to false.
                if (layoutResult.d()) {
                    state.value = true
                }
                Unit
            }
            4 -> {
                val holder = captured as State<*>
                val layoutCoordinates = p0 as J0.H_2
                val state = holder.value as MutableState<Any?>
                val parent = layoutCoordinates.Y()
                // Without a parent the state becomes false; otherwise it takes the result of g
                // applied to the two bounds.
                state.value = if (parent != null) boundsOf(parent).g(boundsOf(layoutCoordinates)) else false
                Unit
            }
            5 -> {
                val listener = captured as ResultListener
                val event = p0 as ResultEvent
                // Events for other keys are ignored. A match first calls onReceived and then
                // pushes the value to results.
                if (event.key == listener.requestKey) {
                    listener.onReceived.invoke()
                    listener.results.onNext(event.value)
                }
                Unit
            }
            6 -> {
                val state = captured as o0_2
                val coordinates = p0 as J0.H_2?
                state.k = coordinates
                // The offset is only recomputed when the flag in state.i is true and state.f() is
                // non-null. The two follow-up calls run only when the offset actually changed, and
                // a null coordinates value turns the offset into null.
                if ((state.i as MutableState<*>).value as Boolean && state.f() != null) {
                    var offset: r0.c_2? = null
                    if (coordinates != null) {
                        offset = r0.c_2(coordinates.H(0L))
                    }
                    if (state.j != offset) {
                        state.j = offset
                        state.o()
                        state.q()
                    }
                }
                Unit
            }
            7 -> {
                val loader = captured as PageLoader
                val callbacks = loader.callbacks
                val config = loader.config
                val requestResults = p0 as List<*>
                val items = ArrayList<Any?>()
                val errors = ArrayList<ParsedError>()
                var found = false
                // Items from every success are gathered, in list order. Only the first success
                // whose isLastPage check returns true sets nextPage via config.pageAfter and marks
                // found. Failures count only before that point. For example, [Success not-last,
                // Failure e, Success last] collects e and yields Failed(e). With [Success last,
                // Failure e], e is skipped and the result is Loaded(items, true).
                for (result in requestResults) {
                    if (result is PageResult.Success) {
                        val page = result.page
                        items.addAll(result.data.items as Collection<Any?>)
                        if (!found && result.data.isLastPage(page, config.pageSize)) {
                            loader.nextPage = (config.pageAfter.invoke(page) as Number).toInt()
                            found = true
                        }
                    } else {
                        if (result !is PageResult.Failure) {
                            throw NoWhenBranchMatchedException()
                        }
                        if (!found) {
                            errors.add(result.error)
                        }
                    }
                }
                val outcome: LoadResult
                // Any collected error wins over gathered items: only the first error reaches
                // onError and the Failed result, though each one is first handed to fo.a_2.a.e.
                if (errors.isNotEmpty()) {
                    for (error in errors) {
                        fo.a_2.a.e(error)
                    }
                    callbacks.onError?.invoke(errors.first())
                    outcome = LoadResult.Failed(errors.first())
                } else {
                    callbacks.onSuccess?.invoke(items)
                    outcome = LoadResult.Loaded(items, found)
                }
                outcome
            }
            8 -> {
                val viewModel = captured as AuthorViewModel
                val response = p0 as ApiResponse
                val isLoading = response is ApiResponse.Loading
                // Loading produces no event. A successful response with an author emits Show with
                // that author's id, name and favourite flag. A null author is logged and reported
                // as Failure(MissingDataError).
                if (!isLoading && response !is ApiResponse.Error) {
                    if (response !is ApiResponse.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                    val author = response.data as Author?
                    if (author != null) {
                        val content = AuthorContent.Info(author.name, author.isFavorite)
                        viewModel.events.onNext(AuthorEvent.Show(author.id, author.name, content = content))
                    } else {
                        fo.a_2.a.d("Author пришёл как null")
                        viewModel.events.onNext(AuthorEvent.Failure(MissingDataError))
                    }
                }
                if (!isLoading) {
                    // Errors are reported separately from the success path. The throwable must be
                    // a ParsedError, otherwise the cast throws.
                    if (response is ApiResponse.Error) {
                        val error = response.throwable as ParsedError
                        viewModel.events.onNext(AuthorEvent.Failure(error))
                    } else if (response !is ApiResponse.Success) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                Unit
            }
            9 -> {
                val holder = captured as h0_2
                val value = p0 as i0_2
                holder.a.f(value.e)
            }
            10 -> {
                val source = captured as Ge.m_2
                val layerScope = p0 as s0.D_2
                layerScope.m(source.a.i())
                Unit
            }
            11 -> {
                val store = captured as FilterStore
                val set = p0 as Set<*>?
                store.dispatch(FilterAction.SelectionChanged(set!!))
                Unit
            }
            12 -> {
                val observer = captured as j0.q_2
                // All the work happens under observer.g's lock. That includes the lazy creation of
                // the value map, which is stored into scope.c and registered with scope.f under
                // scopeKey, so later calls reuse the same map.
                synchronized(observer.g) {
                    val scope = observer.i!!
                    val scopeKey = scope.b!!
                    val token = scope.d
                    var valueMap = scope.c
                    if (valueMap == null) {
                        valueMap = r.J_2<Any>(null)
                        scope.c = valueMap
                        scope.f.m(scopeKey, valueMap)
                    }
                    scope.c(p0, token, scopeKey, valueMap)
                }
                Unit
            }
            13 -> {
                val store = captured as ShelfStore
                val intent = p0 as ShelfIntent.ProductClicked
                store.tracker.trackProductClick(intent.product)
                val events = store.events
                val product = intent.product
                // A missing shelf title is sent as an empty string. The position is passed twice,
                // once as given and once plus one, so position 0 yields 0 and 1.
                val title = intent.shelfTitle ?: ""
                val position = intent.position
                events.accept(ShelfEvent.OpenProduct(position, position + 1, title, product))
                Unit
            }
            14 -> {
                val action = captured as DashboardAction
                val stateful = p0 as ProductCatalogStateful
                stateful.changeProductActionLoading(stateful,
                    (action as DashboardAction.ProductActionLoading).isLoading) as ProductCatalogStateful
            }
            15 -> {
                val action = captured as ShelfAction
                val content = p0 as ShelfScreenState.Content
                // The content is copied with isRefreshing set to true before the shelf from the
                // UpdateShelf action is applied.
                applyShelf(content.copy(isRefreshing = true), (action as ShelfAction.UpdateShelf).shelf, false)
            }
            16 -> {
                val update = captured as ProductPageUpdate
                val products = p0 as List<*>
                val bkId = (update as ProductPageUpdate.Bookmark.StateChanged).bkId
                // Only products whose bkId equals the update's bkId get the new bookmark state;
                // every other product is returned unchanged.
                products.map {
                    val product = it as ProductDomain
                    if (product.bkId == bkId) product.changeBookmarkState(update.isBookmarked) else product
                }
            }
            17 -> {
                val parser = captured as DocumentParser
                val doc = p0 as Gd.a_2<*>
                // A missing meta block yields null total and totalPages, which are still passed
                // on. The whole branch returns null when the document has no data list.
                val meta: Meta? = doc.e?.a(Meta::class.java, parser.settings.json)
                val data = doc.a as List<*>?
                if (data != null) {
                    val total = meta?.pagination?.total
                    val totalPages = meta?.pagination?.totalPages
                    ReviewMapper.mapToReviewResult(data, total, totalPages)
                } else null
            }
            else -> {
                val holder = captured as y.n0_2
                val coordinates = p0 as J0.H_2?
                val node = holder.H
                node.t = coordinates
                // Bounds are only checked while node.v is set, and node.v is cleared after every
                // call. node.u and node.a2 are only touched when bounds exist and fail the Z1
                // check against node.w_3.
                if (node.v) {
                    val bounds = node.Y1()
                    if (bounds != null && !node.Z1(bounds, node.w_3)) {
                        node.u = true
                        node.a2()
                    }
                }
                node.v = false
                Unit
            }
        }
    }
}
