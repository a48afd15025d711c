/*
 * Drives the promo detail screen. It loads the promo through PromoDetailLoadCoroutine and pages
 * the promo's products through a ProductsPresenter, whose fetcher asks the repository for the
 * products of the highlight held in promoId. The presenter's list state is pushed into the shared
 * ProductStateHolder, which also holds the sign-in sheet. Product, favorite and basket events from
 * the base ProductViewModel go to the presenter first and are then turned into
 * PromoDetailNavigation single events. onInitialize binds the presenter and starts the first load,
 * so the list cannot update before it has run.
 */
package ru.galtano.mobile.ui.featureScreens.promodetail

import app.analytics.AnalyticsTracker
import app.core2.navArgs
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import basket.interactor.BasketInteractor
import app.favorites.state.FavoriteUpdate
import ui.productlist.ProductsListCallbacks
import app.products3.FavoriteProductActions
import favorites.FavoriteProductsRepository
import app.filters2.SharedFiltersManager
import app.promo2.HighlightedProductsRequestDomain
import io.reactivex.Single
import io.reactivex.functions.Consumer
import mapping.toQueryString
import paging2.PagingRequestResult
import app.core2.OpenType
import app.filter2.CatalogFilter
import sort2.SortDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import kotlinx.coroutines.launch
import product.ProductStateHolder
import product.ProductEffect
import app.network.HttpErrorMapper
import productlist.ProductsPresenter
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import promo.detail.PromoDetailArgs
import promo.detail.PromoDetailLoadCoroutine
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import app.user.UserSessionRepository

class PromoDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val favoriteProductActions: FavoriteProductActions,
    private val analyticsManager3: AnalyticsTracker,
    private val router: ProductStateHolder,
    sharedFiltersManager: SharedFiltersManager,
    productsListCallbacks: BasketInteractor,
    favoriteProductsRepository: FavoriteProductsRepository,
    userInteractor: UserSessionRepository,
    customerAttractionManager: ProductCache,
    productInteractor: ProductInteractor,
) : ProductViewModel<PromoDetailNavigation>(
    savedStateHandle = savedStateHandle,
    productInteractor = productInteractor,
    basketInteractor = productsListCallbacks,
    userInteractor = userInteractor,
    customerAttractionManager = customerAttractionManager,
    appAnalyticsManager = analyticsManager3,
    favoriteInteractor = favoriteProductsRepository,
) {

    /** The highlight (product selection) of the loaded promo; its products are listed. */
    internal var promoId: String? = null
    internal val promoArgs by navArgs<PromoDetailArgs>()
    val promoRepository get() = favoriteProductActions.navigator
    /** The screen state: the promo, its products and the sign-in sheet. */
    val store: ProductStateHolder get() = router

    /**
     * The promo's products, page by page from its highlight. A filters request from the presenter
     * becomes a single event.
     */
    private val promoDetailDelegate = ProductsPresenter(
        sharedFiltersManager = sharedFiltersManager,
        callbacks = ProductsListCallbacks { postSingleEvents(PromoDetailNavigation.NavOnFilters(it)) },
        filterMapper = { null },
        pageFetcher = { page, limit, filters, sort -> loadHighlightedProducts(page, limit, filters, sort) },
    )

    override fun onInitialize() {
        super.onInitialize()
        // The presenter's subscriptions are bound before its state is observed, and each
        // subscription is registered through addDisposable.
        addDisposable(promoDetailDelegate.bindSubscriptions())
        // The presenter's list state becomes the products part of the screen state.
        addDisposable(promoDetailDelegate.stateRelay.subscribe(Consumer {
            router.handleEffect(ProductEffect.UpdateProductsPaging(it))
        }))
        // The promo load starts only after both subscriptions are in place.
        getPromo()
    }

    /** Without a loaded highlight there are no products. */
    private fun loadHighlightedProducts(page: Int, limit: Int, filters: List<CatalogFilter>, sort: SortDomain?): Single<PagingRequestResult<ProductDomain>> {
        // Until promoId is set, each page request returns an empty list at once, with no
        // repository call. For example, page 0 with limit 20 before the promo has loaded yields
        // zero products.
        val highlightId = promoId ?: return Single.just(PagingRequestResult(emptyList(), null))
        // The filters are joined into one query string, and the sort passes only its backend name,
        // so a null sort sends no preset. Each returned DTO is mapped to a ProductDomain, and the
        // page always carries null as its second value.
        return favoriteProductActions.repository
            .getHighlightedProducts(HighlightedProductsRequestDomain(highlightId, page, limit, filters.toQueryString(), sortPreset = sort?.backendName))
            .map { products -> PagingRequestResult(products.map { favoriteProductActions.fromDto(it) }, null) }
    }

    /** (Re)loads the promo; see PromoDetailLoadCoroutine. */
    fun getPromo() {
        // Each call launches a new coroutine in viewModelScope, so repeated calls can run loads
        // side by side. All of them are cancelled when the view model is cleared.
        viewModelScope.launch(block = PromoDetailLoadCoroutine.getPromo(this))
    }

    /** After the promo code was copied. */
    fun showCopiedBanner() = postSingleEvents(PromoDetailNavigation.NavOnHome)

    fun onGoToAuthClick() {
        // The sheet is hidden by setting a null visibility type before the sign-in screen is
        // requested, so its state is already cleared when navigation happens.
        router.handleEffect(ProductEffect.ChangeBookmarkAuthVisibility(null))
        postSingleEvents(PromoDetailNavigation.NavigateToAuth)
    }

    /**
     * Dismissing only clears the sheet and posts no event.
     */
    fun onNoAuthorizeDismiss() = router.handleEffect(ProductEffect.ChangeBookmarkAuthVisibility(null))

    /** A mailto link opens the mail app; any other link opens as a web or app link. */
    fun handleHtmlLinkClick(link: String) = postSingleEvents(
        if (link.startsWith("mailto:")) PromoDetailNavigation.NavOnMail(link)
        else PromoDetailNavigation.OpenLink(OpenType.NATIVE_OR_WEB, link)
    )

    fun onRetry() = promoDetailDelegate.refreshPaging()

    fun loadNextPage() = promoDetailDelegate.refreshPaging()

    fun onSortSelected(sort: SortDomain) = promoDetailDelegate.changeSort(sort)

    fun onFilterClick() = promoDetailDelegate.commitState()

    fun onRemoveFilterClick(filter: CatalogFilter) = promoDetailDelegate.removeFilter(filter)

    fun onClearFiltersClick() = promoDetailDelegate.refresh()

    /**
     * shelfIndex is not passed on, and the base handler receives shelf before index.
     */
    fun onProductActionBtnClick(product: ProductDomain, index: Int, shelf: String?, shelfIndex: Int?) =
        onProductActionClicked(product, shelf, index)

    fun onProductFavoriteBtnClick(product: ProductDomain, index: Int, shelf: String?, shelfIndex: Int?) =
        toggleFavorite(product, shelf, index)

    /**
     * Only the product id is used; index, shelf and shelfIndex are ignored.
     */
    fun handleProductClick(product: ProductDomain, index: Int, shelf: String?, shelfIndex: Int?) =
        postSingleEvents(PromoDetailNavigation.NavOnProduct(product.id))

    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) {
        // Every favorite update is handed to the presenter before the screen-specific handling
        // below, whichever branch then matches.
        promoDetailDelegate.handleItemEvent(singleEvent)
        when (singleEvent) {
            is FavoriteUpdate.ProductBookmarkError -> {
                // HttpErrorMapper turns the error into display text, which is shown once as a
                // single event.
                postSingleEvents(PromoDetailNavigation.ErrorMessage(HttpErrorMapper.messageOf(singleEvent.error)))
            }

            is FavoriteUpdate.UserNotAuthorized -> {
                // When a user who is not signed in taps favorite, the sign-in sheet opens with the
                // FAV type. It stays until onGoToAuthClick or onNoAuthorizeDismiss clears it.
                router.handleEffect(ProductEffect.ChangeBookmarkAuthVisibility(NoAuthType.FAV))
            }

            else -> {}
        }
    }

    override fun handleNavigationEvent(singleEvent: ProductEvent) {
        // As with favorites, the presenter sees each event first. Only the four cases below post
        // navigation; any other event is ignored here.
        promoDetailDelegate.handleViewEvent(singleEvent)
        when (singleEvent) {
            is ProductEvent.ErrorEvent -> {
                postSingleEvents(PromoDetailNavigation.ErrorMessage(HttpErrorMapper.messageOf(singleEvent.error)))
            }

            is ProductEvent.TransferToBasketRequested -> {
                // A request to move a product to the basket leads to the catalog screen.
                postSingleEvents(PromoDetailNavigation.NavOnCatalog)
            }

            is ProductEvent.TransferToPreorder -> postSingleEvents(
                PromoDetailNavigation.NavOnPreorder(
                    PreorderArgs(
                        singleEvent.productId
                    )
                )
            )

            is ProductEvent.TransferToReservations -> postSingleEvents(
                PromoDetailNavigation.NavigateReservations(singleEvent.reservationArgs)
            )

            else -> {}

        }
    }
}
