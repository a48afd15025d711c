/*
 * Drives a product listing screen from its navigation arguments: the arguments are resolved once
 * into a ProductFilter, which then picks both the screen header set by loadSource and the product
 * source that the paging fetcher queries. Header state in stateSubject and pages from
 * ProductCatalogPresenter in productsSubject are joined by combineLatest and sent to eventSink as
 * ProductScreenUpdate values. Favorite and navigation events go to the presenter first and are
 * then turned into one-off effects or eventSink updates. The init block sets source and the
 * presenter and calls loadSource before onInitialize subscribes; stateSubject is a
 * BehaviorSubject, so a header pushed before that subscription is still seen.
 */
package app.product2

import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import app.analytics.AnalyticsTracker
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.catalog.viewmodel.ProductCatalogViewModel
import app.filter2.FilterState
import app.filter2.FilterValue
import app.filter2.ProductFilterType
import app.filters2.SharedFiltersManager
import app.favorites.state.FavoriteUpdate
import app.network.HttpErrorMapper
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.productlist.ContentState
import app.productlist.ProductFilter
import app.productlist.ProductScreenEffect
import app.productlist.ProductScreenUpdate
import app.productlist2.ProductListState
import app.products.list.ProductSource
import app.user.PlatformRoute
import app.user.UserSessionRepository
import basket.interactor.BasketInteractor
import errorcontext.ProductsErrorContext
import favorites.FavoriteProductsRepository
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.rxSingle
import paging.PagingConfig
import paging2.PagingRequestResult
import productlist.ProductCatalogPresenter
import productlist.ResultDispatcher
import productsource.ProductListRepository
import productsource.ProductSourceMarker
import productsource.ProductSourceSentinel
import products.PlatformProductsInteractor
import ui.productlist.ProductsListCallbacks
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs

/**
 * Seven of the constructor arguments go straight to the ProductViewModel base; this class itself
 * uses savedState, sharedFiltersManager, resultDispatcher, productListUseCase,
 * platformProductsInteractor and eventSink.
 */
class ProductScreenViewModel(
    internal val platformProductsInteractor: PlatformProductsInteractor,
    val eventSink: ProductCatalogViewModel,
    appAnalyticsManager: AnalyticsTracker,
    private val productListUseCase: ProductListRepository,
    private val filterStateManager: ProductSourceSentinel,
    productSourceMarker: ProductSourceMarker,
    sharedFiltersManager: SharedFiltersManager,
    savedState: SavedStateHandle,
    productInteractor: ProductInteractor,
    basketInteractor: BasketInteractor,
    favoritesRepository: FavoriteProductsRepository,
    userInteractor: UserSessionRepository,
    customerAttractionManager: ProductCache,
    resultDispatcher: ResultDispatcher,
) : ProductViewModel<ProductScreenEffect>(
    savedState,
    productInteractor,
    basketInteractor,
    favoritesRepository,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager
) {

    /**
     * Null when the link is not recognised or lacks the segment a branch needs; a null source
     * loads no products and makes loadSource post ProductScreenEffect.Search instead of setting a
     * header.
     */
    val source: ProductFilter?
    private val stateSubject =
        BehaviorSubject.createDefault<ContentState>(ContentState.Empty)
    /**
     * Starts from an empty ProductListState so combinedState has a value before any page loads.
     */
    private val productsSubject =
        BehaviorSubject.createDefault<ProductListState<ProductCatalogStateful>>(ProductListState())

    /**
     * Both subjects start with a default value, so subscribing emits Empty with an empty
     * ProductListState at once, and each later value on either side is paired with the latest
     * value of the other.
     */
    private val combinedState = Observable.combineLatest(
        stateSubject,
        productsSubject,
    ) { state, pdl ->
        ContentUpdate(state, pdl)
    }

    /**
     * Owns paging, filters and item state for the list, and its stateRelay is what feeds
     * productsSubject.
     */
    val productListPresenter: ProductCatalogPresenter

    init {

        // Navigation arguments are rebuilt from the saved state entries
        val args = NavArgsLazy(ProductScreenFragmentArgs::class) {
            // Every key currently in the SavedStateHandle is copied into the Bundle, including
            // keys whose value is null, so the generated args class reads the same entries the
            // navigation arguments were saved under.
            bundleOf(*savedState.keys().map { it to savedState.get<Any>(it) }.toTypedArray())
        }.value
        source = when (val data = args.data) {
            is ProductScreenArgs.ByLink -> {
                // Only the path is inspected, not the host or query; for example, a link whose
                // path is /author/123-some-name gives the segments ["author", "123-some-name"] and
                // becomes Author("123", "some-name", "123-some-name"), with the text before the
                // first dash as the first value.
                val uri = data.link.toUri()
                // The first path segment of the link selects the product list
                when (uri.pathSegments.firstOrNull()) {
                    "personal" -> when {
                        // A first segment of "personal" gives a filter only when the full path
                        // starts with "/personal/recommendation"; any other path under it gives
                        // null.
                        uri.path?.startsWith("/personal/recommendation") == true -> ProductFilter.PersonalRecommendation
                        else -> null
                    }
                    "skoro-v-prodazhe" -> ProductFilter.Preorder
                    "novye-knigi" -> ProductFilter.NewBooks
                    "knigi-bestsellery" -> ProductFilter.Hits
                    "author" -> if (uri.pathSegments.size < 2) null else ProductFilter.Author(
                        uri.pathSegments[1].split("-").first(),
                        uri.pathSegments[1].split("-").drop(1).joinToString("-"),
                        uri.pathSegments[1]
                    )
                    "brand" -> if (uri.pathSegments.size < 2) null else ProductFilter.Brand(
                        filterValue = uri.pathSegments[1].split("-").first(),
                        slug = uri.pathSegments[1]
                    )
                    "serie" -> if (uri.pathSegments.size < 2) null else ProductFilter.Serie(
                        uri.pathSegments[1].split("-").first(),
                        uri.pathSegments[1].split("-").drop(1).joinToString("-"),
                        uri.pathSegments[1]
                    )
                    else -> null
                }
            }
            is ProductScreenArgs.BySourceType -> {
                // This when has no else branch, so it covers every BySourceType subtype; only
                // SimilarProducts carries data, its platform product id.
                when (data) {
                    is ProductScreenArgs.BySourceType.DiscountedProducts -> ProductFilter.DiscountedProducts
                    is ProductScreenArgs.BySourceType.WatchedProducts -> ProductFilter.WatchedProducts
                    is ProductScreenArgs.BySourceType.SimilarProducts -> ProductFilter.ProductIdFilter(
                        data.platformProductId
                    )
                }
            }
        }

        // The filter-state lambda combines the presenter's current filters with the source's fixed
        // filters and type, falling back to an empty list and ProductFilterType.DISABLED when
        // source is null.
        productListPresenter = ProductCatalogPresenter(
            sharedFiltersManager,
            ProductsListCallbacks({ navigateToFilters(source) }),
            { filters -> FilterState.CatalogFilters(filters, source?.getFilters().orEmpty(), source?.getType() ?: ProductFilterType.DISABLED) },
            {
                // The list's route callback always hands resultDispatcher the same PlatformCatalog
                // route, built with 0, whatever the source.
                resultDispatcher.handle(
                    PlatformRoute.PlatformCatalog(
                        0
                    )
                )
            },
            pagingConfig = PagingConfig(
                initialPage = 0,
                itemsByPage = 60
            ),
            pageFetcher = { page, pageSize, filters, sort ->
                rxSingle {
                    // Maps the screen filter to the product source to load
                    val sourceToLoad = when (val filter = source) {
                        is ProductFilter.ProductIdFilter -> ProductSource.SimilarProducts(filter.productId)
                        is ProductFilter.PersonalRecommendation -> ProductSource.Recommendation

                        is ProductFilter.WatchedProducts -> ProductSource.WatchedProducts

                        // SimilarProducts, Recommendation and WatchedProducts ignore page,
                        // pageSize, filters and sort; only the else branch passes them, so for
                        // example Hits on page 2 requests FilteredProducts with page 2 and the
                        // presenter's current filters and sort.
                        null -> null

                        else -> ProductSource.FilteredProducts(
                            page = page,
                            pageSize = pageSize,
                            filters = filters,
                            sortOrders = filter!!.getFilters(),
                            tab = filter.getType().value,
                            sort = sort?.backendName,
                        )
                    }

                    // When no source could be built, no request is made and the Single succeeds
                    // with an empty list and a null second field.
                    sourceToLoad?.let { source ->
                        try {
                            // loadProducts runs inside rxSingle, so disposing the Single cancels
                            // this call.
                            productListUseCase.loadProducts(source)
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown unchanged so that disposing a page request
                            // ends the coroutine instead of being turned into an API error below.
                            throw e
                        } catch (e: Exception) {
                            // Any other loading failure is rethrown as an API error tagged with
                            // ProductsErrorContext, so the Single fails with the mapped error rather
                            // than the raw exception.
                            throw HttpErrorMapper.toApiError(
                                e,
                                ProductsErrorContext
                            )
                        }
                    } ?: PagingRequestResult(
                        emptyList(),
                        null
                    )
                }
            }
        )


        // Runs last in init because it reads the fully resolved source and pushes the header into
        // stateSubject, where it stays until onInitialize subscribes.
        loadSource(source)
    }


    /**
     * The presenter's own subscriptions are bound before its stateRelay is piped into
     * productsSubject, and both run before combinedState is subscribed; every subscription is
     * registered through addDisposable.
     */
    override fun onInitialize() {
        super.onInitialize()
        addDisposable(productListPresenter.bindSubscriptions())
        // Each presenter state replaces the value in productsSubject, which makes combinedState
        // emit again with the current header.
        addDisposable(productListPresenter.stateRelay.subscribe(productsSubject::onNext))
        // Empty and Error ignore the products. Only Content forwards the product list, together
        // with the source.
        addDisposable(combinedState.subscribe { (content, products) ->
            when (content) {
                is ContentState.Empty -> handleStateChanges(ProductScreenUpdate.Empty)
                is ContentState.Error -> handleStateChanges(ProductScreenUpdate.Error(content.error))
                is ContentState.Content -> handleStateChanges(ProductScreenUpdate.NewContent(content.title, products, content.isFiltersVisible, source, content.additionalScreenInfo))
            }
        })
    }

    /**
     * Every state update computed from combinedState is sent to eventSink through this single
     * method.
     */
    private fun handleStateChanges(productScreenUpdate: ProductScreenUpdate) {
        eventSink.onEvent(productScreenUpdate)
    }

    /**
     * The presenter sees every favorite event first so it can update the affected item; a bookmark
     * error then also becomes an error message effect, and an unauthorized user is sent a no-auth
     * sheet of type FAV through eventSink rather than as an effect.
     */
    override fun handleFavoriteSingleEvent(event: FavoriteUpdate) {
        productListPresenter.handleItemEvent(event)
        when (event) {
            is FavoriteUpdate.ProductBookmarkError -> {
                postSingleEvents(
                    ProductScreenEffect.ErrorMessage(
                        HttpErrorMapper.message(event.error)
                    )
                )
            }
            is FavoriteUpdate.UserNotAuthorized -> {
                eventSink.onEvent(
                    ProductScreenUpdate.ToggleNoAuthSheet(
                        NoAuthType.FAV
                    )
                )
            }
            else -> {}
        }

    }

    /**
     * As with favorites, the presenter handles each event first; four event types then also post a
     * one-off effect, and a basket transfer request opens authentication rather than the basket.
     */
    override fun handleNavigationEvent(event: ProductEvent) {
        productListPresenter.handleViewEvent(event)
        when (event) {
            is ProductEvent.ErrorEvent -> {
                postSingleEvents(
                    ProductScreenEffect.ErrorMessage(
                        HttpErrorMapper.message(event.error)
                    )
                )
            }
            is ProductEvent.TransferToBasketRequested -> {
                postSingleEvents(
                    ProductScreenEffect.OpenAuth
                )
            }
            is ProductEvent.TransferToPreorder -> {
                postSingleEvents(
                    ProductScreenEffect.NavigateToPreorder(PreorderArgs(event.productId))
                )
            }
            is ProductEvent.TransferToReservations -> {
                postSingleEvents(
                    ProductScreenEffect.NavigateReservations(event.reservationArgs)
                )
            }
            else -> {}
        }

    }

    /**
     * Its two properties are destructured as (content, products) in the combinedState subscriber,
     * in declaration order.
     */
    private data class ContentUpdate(
        val contentState: ContentState,
        val productState: ProductListState<ProductCatalogStateful>
    )


    /**
     * Used for sources whose header needs no request; the url is left empty and isFiltersVisible
     * is set by the caller.
     */
    private fun showMessage(title: String, isFiltersVisible: Boolean) {
        stateSubject.onNext(
            ContentState.Content(
                url = "",
                title = title,
                isFiltersVisible = isFiltersVisible
            )
        )
    }

    /**
     * Author, Brand and Serie fetch their header title asynchronously by slug and push it into
     * stateSubject on success; the other filters push a fixed title at once. Each call pushes a
     * new header, and combinedState re-emits it with the current products.
     */
    fun loadSource(source: ProductFilter?) {
        when (source) {
            is ProductFilter.Author -> {
                // The author's display name is trimmed before being used as the title, and filters
                // stay hidden for this source.
                subscribeSingle(
                    rxSingle { loadAuthorInfoCoroutine(source.slug) }
                        .map { author ->
                            ContentState.Content(
                                url = "",
                                title = author.displayName.trim(),
                                isFiltersVisible = false
                            )
                        }
                ) { headerState ->
                    stateSubject.onNext(headerState)
                }
            }
            is ProductFilter.Brand -> {
                // The publisher title is used unchanged and filters are shown, unlike Author and
                // Serie.
                subscribeSingle(
                    rxSingle { platformProductsInteractor.listingSource.fetchPublisherInfo(source.slug) }
                        .map { publisher ->
                            ContentState.Content(
                                url = "",
                                title = publisher.title,
                                isFiltersVisible = true
                            )
                        }
                ) { headerState ->
                    stateSubject.onNext(headerState)
                }

            }
            is ProductFilter.Serie -> {
                // Same flow as Brand but with series info by slug, and filters are hidden.
                subscribeSingle(
                    rxSingle { platformProductsInteractor.listingSource.fetchSeriesInfo(source.slug) }
                        .map { series ->
                            ContentState.Content(
                                url = "",
                                title = series.title,
                                isFiltersVisible = false
                            )
                        }
                ) { headerState ->
                    stateSubject.onNext(headerState)
                }

            }
            is ProductFilter.Hits -> {
                // Hits, NewBooks, Preorder and DiscountedProducts show filters;
                // PersonalRecommendation, ProductIdFilter and WatchedProducts hide them.
                showMessage("Хиты продаж", true)
            }

            is ProductFilter.NewBooks -> {
                showMessage("Новинки", true)
            }
            is ProductFilter.Preorder -> {
                showMessage("Скоро в продаже", true)
            }

            is ProductFilter.DiscountedProducts -> {
                showMessage("Распродажа", true)
            }
            is ProductFilter.PersonalRecommendation -> {
                showMessage("Персональные рекомендации", false)
            }
            is ProductFilter.ProductIdFilter -> {
                showMessage("Похожие товары", false)
            }
            is ProductFilter.WatchedProducts -> {
                showMessage("Просмотренные товары", false)
            }
            // stateSubject is left at Empty here, so the screen keeps receiving
            // ProductScreenUpdate.Empty along with the Search effect.
            null -> {
                postSingleEvents(ProductScreenEffect.Search)
            }
        }

    }

    private fun navigateToFilters(productFilter: ProductFilter?) {

    }


}
