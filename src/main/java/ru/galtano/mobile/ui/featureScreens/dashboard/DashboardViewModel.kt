/*
 * Drives the home dashboard screen. It starts one request per section: banners, product shelves,
 * promos, page selections, articles and events, plus orders and profile for signed-in users. Each
 * result becomes a DashboardAction that DashboardReducer applies to the screen state. Clicks
 * become one-off DashboardEvents for navigation and messages. Rx Singles are bridged into
 * coroutines through launchRequest and execute, so each result reaches its handler as Loading,
 * Success or Failure inside viewModelScope. Product, basket and bookmark changes raised by the
 * ProductViewModel base class come back through onEvent and onSingleEvent, which update the
 * matching product in the state.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import androidx.lifecycle.SavedStateHandle
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.core2.ResultState as Result
import app.favorites.state.FavoriteUpdate
import app.network.HttpErrorMapper
import app.product5.ProductCache
import app.product5.ProductInteractor
import basket.interactor.BasketInteractor
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import logging.Logger as ErrorLogger
import repository.DashboardDataCombiner
import app.actions.ScreenDependencies
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import app.errors.ParsedError
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.constructor2.ConstructorDataSource
import app.core2.ResultState
import app.dashboard.ContentState
import app.dashboard.domain.ProductsViewModel
import app.dashboard.model.DashboardSection
import app.dashboard.model.DomainBanner
import app.dashboard.model.NavigationButton
import app.dashboard.model.PromoEntry
import app.dashboard.model.ShelfType
import app.event2.EventRepository
import app.events.EventDomain
import app.events.EventTracker
import app.core2.AnalyticsTracker as PerformanceTracker
import app.group.ReservedOrderDomain
import app.pageselection2.PageSelectionDataSource
import app.pullrefresh.PushSubscriptionHandler
import app.records.RecordHolder
import app.state2.NotificationInteractor
import app.state2.StateHolder
import app.user.UserSessionRepository
import favorites.FavoriteProductsRepository
import feature.flags.NewYearDesignFlag
import feature.flags.NotificationCenterFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import reservations.ReservationSort
import rxutils.applySchedulers
import orders.repository.OrderRepositoryImpl
import pages.PageContent
import app.orders.toOrderUi
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.model.commonRepositories.product.LocalBookmarkState
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState
import ru.galtano.mobile.ui.featureScreens.cardpayment.model.CardPaymentArgs
import ru.galtano.mobile.ui.featureScreens.reservationDetail.model.ReservationDetailArgs
import ru.galtano.mobile.ui.featureScreens.reservationlist.statusbottomsheet.ReservationStatusArgs
import suggestion.Order
import suggestion.OrderFilter as OrdersFilter
import suggestion.SearchParams
import suggestion.Suggestion

/**
 * The shared product dependencies go to ProductViewModel, whose product and bookmark events arrive
 * in handleNavigationEvent and handleFavoriteSingleEvent below. The other dependencies feed the
 * individual dashboard sections and click handlers.
 */
class DashboardViewModel(

    savedStateHandle: SavedStateHandle,
    val featureSource: ProductsViewModel,
    val recommendationSource: PageSelectionDataSource,
    val eventsRepository: EventRepository,
    val articlesRepository: ConstructorDataSource,
    val orderRepository: OrderRepositoryImpl,
    val favoritesRepository: FavoriteProductsRepository,
    userInteractor: UserSessionRepository,
    val reservationsInteractor: ScreenDependencies,
    val subscriptionUseCase: NotificationInteractor,
    val unreadNotificationManager: StateHolder,
    val featureFlagNotification: EventTracker,
    val cyteRenFeatureFlag: NotificationCenterFlag,
    val newYearDesignFlag: NewYearDesignFlag,
    val marketRepository: MarketRepository,
    val performanceTracker: PerformanceTracker,
    val reviewRepository: EventTracker,
    appAnalyticsManager: AnalyticsTracker,
    productInteractor: ProductInteractor,
    basketInteractor: BasketInteractor,
    customerAttractionManager: ProductCache

) : ProductViewModel<DashboardEvent>(
    savedStateHandle,
    productInteractor,
    basketInteractor,
    favoritesRepository,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager
) {

    /**
     * The screen state; every change goes through [DashboardReducer.handle].
     */
    val viewActions: DashboardReducer = DashboardReducer()

    /** Observes the unread notification count while the user is authorized; set by the fragment. */
    var unreadCountJob: Job? = null

    /**
     * The dashboard loads once at construction. The subscription on the next line then reloads it
     * on each value observeAuthorized emits.
     */
    init {
        setupDashboard()
        // The subscription is handed to addDisposable, so its lifetime is tied to the base class's
        // disposable handling rather than held in a field here.
        addDisposable(userInteractor.observeAuthorized().subscribe(UserChangeObserver()))
    }

    /**
     * The emitted value is ignored: any change reloads every section, and setupDashboard itself
     * asks userInteractor whether the user is a guest.
     */
    private inner class UserChangeObserver : (Boolean) -> Unit {
        override fun invoke(isAuthorized: Boolean) {
            setupDashboard()
        }
    }

    /**
     * Starts every section's request at once; each section reaches the state on its own, so one
     * failed request leaves only its section in the error state.
     */
    fun setupDashboard() {
        // The flag value is cast, so a non-Boolean value from get() throws ClassCastException
        // before any section starts loading.
        viewActions.handle(DashboardAction.SetNewYearDesign(newYearDesignFlag.get() as Boolean))
        updateBanners()
        // Each shelf type gets its own coroutine, so the shelves load in parallel and a slow or
        // failing shelf does not hold back the others.
        ShelfType.entries.forEach { shelfType -> viewModelScope.launch { loadShelf(shelfType) } }
        updatePromos()
        updatePageSelections()
        updateArticles()
        updateEvents()
        // Guests have no orders or profile to load.
        if (!userInteractor.isAnonymous()) {
            // updateOrders suspends, so it needs its own launch here, unlike the update* functions
            // that launch internally.
            viewModelScope.launch { updateOrders() }
            updateUser()
        }
        if (cyteRenFeatureFlag.isEnabled()) {
            // The notification status is only requested when the notification center flag is
            // enabled; otherwise the bell state is left as the reducer holds it.
            viewModelScope.launch { UpdateNotificationStatusCoroutine(this@DashboardViewModel)() }
        }
        // ShowContent is sent right after the requests are started, before any of them returns;
        // each section then shows its own loader until its result arrives.
        viewActions.handle(DashboardAction.ShowContent)
    }

    /**
     * Pull-to-refresh delegates to RefreshDashboard, which is given this view model to reach its
     * update functions.
     */
    fun onRefresh() = RefreshDashboard(this).invoke()

    /**
     * Runs [single] through [execute] in viewModelScope, so Loading, Success and Failure reach
     * [onResult] on the main thread.
     */
    fun <T : Any> launchRequest(single: Single<T>, onResult: (ResultState<Any?>) -> Unit) {
        // await subscribes to the Single inside the launched coroutine; if viewModelScope is
        // cancelled, the await is cancelled and the Rx subscription disposed, so no result reaches
        // onResult after the view model is cleared.
        viewModelScope.launch { execute(onResult, { single.await() }) }
    }

    /** [launchRequest] typed by its source, as the Rx loads below call it. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> subscribeTo(source: Single<T>, onResult: (Result<T>) -> Unit) =
        launchRequest(source) { result -> onResult(result as Result<T>) }

    //region loading
    // The update* functions also serve as the sections' retry and first-visible callbacks, so each
    // starts its own request in viewModelScope.
    fun updateBanners() = viewModelScope.launch { UpdateBannersCoroutine(this@DashboardViewModel)() }

    /**
     * A shelf retry reloads only that shelf's type, through the same dispatch setupDashboard uses
     * for all shelves.
     */
    fun updateProductShelf(shelf: DashboardSection.ShelfSection) = viewModelScope.launch { loadShelf(shelf.shelfType) }

    /**
     * The shelf type picks the loader; each loader writes its own shelf into the state, so callers
     * need no result from this function.
     */
    private suspend fun loadShelf(shelfType: ShelfType) {
        when (shelfType) {
            ShelfType.NOVELTY -> UpdateNoveltiesShelveCoroutine(this)()
            ShelfType.HITS -> UpdateHitsShelveCoroutine(this)()
            ShelfType.PREORDER -> updateSoonProductsShelve()
            ShelfType.PERSONAL_RECOMMENDATION -> UpdateRecommendationShelveCoroutine(this).invoke()
        }
    }

    fun updatePromos() = viewModelScope.launch { UpdatePromosCoroutine(this@DashboardViewModel).invoke() }

    fun updatePageSelections() = viewModelScope.launch { UpdatePageSelectionsCoroutine(this@DashboardViewModel).invoke() }

    fun updateArticles() = viewModelScope.launch {
        // execute reports Loading and then the outcome; toContentState maps each to the articles
        // section's loader, error or content.
        execute({ result -> viewActions.handle(DashboardAction.ShowRecommendations(result.toContentState())) }, {
            // The first page of five articles of the articles project (5, as the articles list asks).
            articlesRepository.fetchArticles(5, 1, 5)
        })
    }

    fun updateEvents() = viewModelScope.launch { UpdateEventsCoroutine(this@DashboardViewModel)() }

    /**
     * Suspends until the orders load finishes, which is why callers wrap it in
     * viewModelScope.launch.
     */
    suspend fun updateOrders() = UpdateOrdersCoroutine(this).invoke()

    /**
     * getActualOrders: the first page of five active orders.
     */
    suspend fun loadDashboardData(): List<*> =
        orderRepository.fetchOrders(SearchParams(OrdersFilter.ACTIVE, 5, 1, null)).items as List<*>

    /**
     * handlePromos, handlePageSelections and handleRecommendationShelve are result callbacks for
     * section loaders; each only converts the ResultState and forwards it to its own section
     * action.
     */
    fun handlePromos(result: ResultState<Any?>) {
        viewActions.handle(DashboardAction.ShowCatalogItems(result.toContentState()))
    }

    fun handlePageSelections(result: ResultState<Any?>) {
        viewActions.handle(DashboardAction.ShowPageSelections(result.toContentState()))
    }

    fun handleRecommendationShelve(result: ResultState<Any?>) {
        viewActions.handle(DashboardAction.ShowProductCatalog(result.toContentState()))
    }

    /**
     * Orders and reservations arrive as one pair and are shown as one list, newest first.
     */
    fun handleOrders(result: ResultState<Any?>) {
        // Loading shows the orders loader; Success merges and sorts; Failure falls back to an
        // empty list.
        when (result) {
            is ResultState.Loading -> viewActions.handle(DashboardAction.ShowActualOrdersLoading)
            is ResultState.Success -> {
                // The Success value must be a Pair of two lists; any other shape throws
                // ClassCastException here, and each element must also be a Suggestion.
                val (orders, reservedOrders) = result.value as Pair<*, *>
                val list = mutableListOf<Suggestion?>()
                (orders as List<*>).mapTo(list) { it as Suggestion }
                (reservedOrders as List<*>).mapTo(list) { it as Suggestion }
                // For example, one order and two reservations give a list of three, which
                // OrderComparator orders across both kinds; a list of zero or one element is left
                // as it is.
                if (list.size > 1) {
                    list.sortWith(UpdateOrdersCoroutine.OrderComparator())
                }
                viewActions.handle(DashboardAction.ShowActualOrderList(list))
            }
            is ResultState.Failure -> {
                // A failed orders load is shown as an empty list and only logged.
                ErrorLogger.e(result.throwable)
                // An empty list, not an error state, so the orders block has no retry for this
                // failure.
                viewActions.handle(DashboardAction.ShowActualOrderList(emptyList()))
            }
        }
    }

    /**
     * Unlike orders, a failed profile load reaches the state as an error with its parsed message.
     */
    fun handleUserInfo(result: ResultState<Any?>) {
        when (result) {
            is ResultState.Loading -> viewActions.handle(DashboardAction.ShowUserInfo(ContentState.Loading))
            is ResultState.Success -> viewActions.handle(DashboardAction.ShowUserInfo(ContentState.Content(result.value as UserInfoDomain)))
            is ResultState.Failure -> {
                // The throwable is logged before the error state is shown, so the failure is
                // recorded even if the profile block is not visible.
                ErrorLogger.e(result.throwable)
                viewActions.handle(DashboardAction.ShowUserInfo(ContentState.Error(result.parsedError)))
            }
        }
    }

    /**
     * Shows the unread count on the bell until [unreadCountJob] is cancelled; the count is written
     * by [NotificationInteractor.getUnreadNotificationCount], which the fragment asks on resume.
     */
    suspend fun observeUnread() {
        // collect suspends for as long as the state flow lives, so this returns only when the
        // calling job (unreadCountJob) is cancelled; each value is cast to Int, and a count of 0
        // still yields an Enabled badge.
        unreadNotificationManager.state.collect { count ->
            viewActions.handle(DashboardAction.UpdateUnreadNotificationCount(NotificationBadgeState.Enabled(count as Int)))
        }
    }
    //endregion

    //region clicks
    fun handleBannerClick(position: Int, banner: DomainBanner) {
        // The click opens the banner's url as a one-off event; position plays no part in it.
        postSingleEvents(DashboardEvent.OpenLink(banner.url))
    }

    fun handleBannerVisible(position: Int, banner: DomainBanner) {
        // Positions are zero-based while element names are one-based: position 0 is tracked as
        // "banner_1".
        AnalyticsTracker.trackElementView(appAnalyticsManager, elementName = "banner_${position + 1}")
    }

    /**
     * onGoToAuth, onLoginClick and onRegisterClick post the same NavigateToAuth event.
     */
    fun onGoToAuth() = postSingleEvents(DashboardEvent.NavigateToAuth)

    fun onLoginClick() = postSingleEvents(DashboardEvent.NavigateToAuth)

    fun onRegisterClick() = postSingleEvents(DashboardEvent.NavigateToAuth)

    fun onNavigationButtonClick(button: NavigationButton) {
        postSingleEvents(DashboardEvent.OpenLink(button.link))
    }

    fun onSearchClick() = postSingleEvents(DashboardEvent.NavigateToSearch)

    /** Guests are asked to log in; a known user gets the bonus card barcode sheet. */
    fun onOpenBarcodeBtnClick() {
        // The guest check runs on each click, so a user who signs in without recreating the view
        // model gets the barcode sheet on the next click.
        if (userInteractor.isAnonymous()) {
            // A null product id marks the sign-in sheet as not tied to a bookmark attempt, unlike
            // toggleBookmark, which passes the product's id.
            viewActions.handle(DashboardAction.ShowNoAuthorizeBtmSheet(null))
        } else {
            viewActions.handle(DashboardAction.ChangeBarcodeBottomSheetVisibility(true))
        }
    }

    fun onDismissBarcode() = viewActions.handle(DashboardAction.ChangeBarcodeBottomSheetVisibility(false))

    fun onNoAuthorizeBtmSheetDismiss() = viewActions.handle(DashboardAction.DismissNoAuthorizeBtmSheet)

    fun handlePayForOrder(order: Order) {
        // An order with no amount is sent with 0.0 left to pay.
        postSingleEvents(DashboardEvent.NavigateToCardPayment(CardPaymentArgs(CardPaymentArgs.FROM.ORDERS, order.id, order.amount?.leftToPay ?: 0.0, false)))
    }

    fun handleOrderClick(orderId: String) = postSingleEvents(DashboardEvent.NavigateToOrderDetail(orderId))

    /** The status sheet shows the order as the order list maps it; an order that cannot be mapped opens nothing. */
    fun handleOrderStatusClick(order: Order) {
        // The return inside the argument leaves the function before anything is posted when
        // toOrderUi gives null.
        postSingleEvents(DashboardEvent.NavigateToOrder(toOrderUi(order) ?: return))
    }

    fun navigateToReservedOrderDetail(orderId: String) {
        postSingleEvents(DashboardEvent.NavigateToReservationDetail(ReservationDetailArgs(orderId)))
    }

    fun handleReservedOrderStatusClick(reservation: ReservedOrderDomain) {
        postSingleEvents(DashboardEvent.NavigateToReservationStatus(ReservationStatusArgs(reservation.status)))
    }

    fun navigateToOrders() = postSingleEvents(DashboardEvent.NavigateToOrders)

    fun navigateToReservations() = postSingleEvents(DashboardEvent.NavigateToReservations)

    fun navigateToSeldeNex() = postSingleEvents(DashboardEvent.NavigateToQRCodeSeldeNex)

    /**
     * Unlike navigateToSeldeNex, which posts its event directly, this one delegates to
     * DispatchTabAction.
     */
    fun navigateToQrCodeSeldeNex() = DispatchTabAction(this).invoke()

    fun reportDashboardContentIsShown() = TrackDashboardLoaded(this).invoke()

    fun handleShowAllPromos(section: DashboardSection.PromotionShelfSection) = HandleFirstBlockResult(this).invoke(section)

    fun handlePromoClick(entry: PromoEntry) = HandleProductOrConstructor(this).invoke(entry)

    fun onProductActionBtnClick(product: ProductDomain, position: Int, shelfName: String?, shelfPosition: Int?) =
        ShowProductDomainAction(this).invoke(product, position, shelfName, shelfPosition)

    fun onProductFavoriteBtnClick(product: ProductDomain, position: Int, shelfName: String?, shelfPosition: Int?) =
        ShowProductDomainWithIndex(this).invoke(product, position, shelfName, shelfPosition)

    /** A product opens its product card, told which shelf and position it was opened from. */
    fun onProductClick(product: ProductDomain, position: Int, shelfName: String?, shelfPosition: Int?) {
        postSingleEvents(DashboardEvent.NavigateToProduct(product.id, position, shelfName))
    }

    fun onProductClick(product: ProductStateful, position: Int, shelfName: String?, shelfPosition: Int?) {
        // bkId is a String here; toInt throws NumberFormatException if it is not a plain integer.
        postSingleEvents(DashboardEvent.NavigateToProduct(product.bkId.toInt(), position, shelfName))
    }

    fun onProductActionBtnClick(product: ProductStateful, position: Int, shelfName: String?, shelfPosition: Int?) =
        ShowStatefulProductAction(this).invoke(product, position, shelfName, shelfPosition)

    fun onProductFavoriteBtnClick(product: ProductStateful, position: Int, shelfName: String?, shelfPosition: Int?) =
        ShowStatefulProductDetail(this).invoke(product, position, shelfName, shelfPosition)

    /** The buy/preorder button opens the product card, where the product is bought or preordered. */
    fun onProductActionClicked(product: ProductDomain, shelfName: String?, shelfPosition: Int?) {
        // With no shelf position, -1 is sent as the product's position.
        postSingleEvents(DashboardEvent.NavigateToProduct(product.id, shelfPosition ?: -1, shelfName))
    }

    fun onStatefulProductActionClicked(product: ProductStateful, shelfName: String?, shelfPosition: Int?) {
        postSingleEvents(DashboardEvent.NavigateToProduct(product.bkId.toInt(), shelfPosition ?: -1, shelfName))
    }

    /**
     * The numeric id is turned into a String, so both product kinds reach toggleBookmark with the
     * same id type; the shelf arguments are not used for the toggle.
     */
    fun toggleFavorite(product: ProductDomain, shelfName: String?, shelfPosition: Int?) =
        toggleBookmark(product.id.toString(), product.bookmarkState == LocalBookmarkState.IN_BOOKMARKS, product)

    fun toggleFavoriteStateful(product: ProductStateful, shelfName: String?, shelfPosition: Int?) =
        toggleBookmark(product.bkId, product.bookmarkState == LocalBookmarkState.IN_BOOKMARKS, product)

    /**
     * Guests get the sign-in sheet. Otherwise the product shows its bookmark as changing until the
     * wishlist answers; a failed request leaves the old bookmark state.
     */
    private fun toggleBookmark(productId: String, isBookmarked: Boolean, analyticsProduct: ProductAnalyticAbstraction) {
        // Guests get the sign-in sheet tied to this product id, and no request is made.
        if (userInteractor.isAnonymous()) {
            viewActions.handle(DashboardAction.ShowNoAuthorizeBtmSheet(productId))
            return
        }
        // The changing state is set before the request is built, so the product shows progress
        // even while the request is still pending.
        viewActions.handle(DashboardAction.ProductBookmarkStateChanging(productId))
        // isBookmarked chooses the request: true removes the product from favorites, false adds it
        // with the product's analytics data.
        val request = if (isBookmarked) {
            favoritesRepository.removeFavoriteProduct(productId)
        } else {
            favoritesRepository.addFavoriteProduct(productId, analyticsProduct)
        }
        // Loading is ignored because the changing state is already shown. For example, with
        // isBookmarked true, Success sets the bookmark to false and Failure puts it back to true.
        launchRequest(request) { result ->
            when (result) {
                is ResultState.Loading -> Unit
                is ResultState.Success -> viewActions.handle(DashboardAction.ProductBookmarkStateUpdated(productId, !isBookmarked))
                is ResultState.Failure -> viewActions.handle(DashboardAction.ProductBookmarkStateUpdated(productId, isBookmarked))
            }
        }
    }

    /**
     * Shelf visibility reporting is handed to ShowSelectionList with the shelf's products and
     * placement.
     */
    fun reportShelfVisible(products: List<Any?>, shelfName: String?, shelfPosition: Int?) =
        ShowSelectionList(this).invoke(products, shelfName, shelfPosition)

    fun onAppRateClick() = SyncMarketRepository(this).invoke()

    fun navigateToProductList(section: DashboardSection.ShelfSection) = OpenSearchQuery(this).invoke(section)

    fun navigateToPageSelectionDetail(content: PageContent) = OpenPageSelectionDetail(this).invoke(content)

    fun navigateToPageSelectionList() = TrackSelectionAllClick(this).invoke()

    /**
     * The notification toggle's checked value goes to SetBooleanState.
     */
    fun onNotificationToggleCheck(isChecked: Boolean) = SetBooleanState(this).invoke(isChecked)

    /** A page selection came into view: recorded as an element view of its position. */
    fun handleCollectionClick(position: Int, selection: PageContent) {
        // Position 2 is tracked as "selection_3"; the selection itself is not used.
        AnalyticsTracker.trackElementView(appAnalyticsManager, elementName = "selection_${position + 1}")
    }

    /**
     * Article clicks are tracked by TrackContentBlockClick with the record and its position.
     */
    fun handleArticleClick(record: RecordHolder, position: Int) = TrackContentBlockClick(this).invoke(record, position)

    fun handleArticleAllClick() = postSingleEvents(DashboardEvent.NavigateToArticlesList)

    fun handleArticleVisible(position: Int, record: RecordHolder) {
        // Position 0 is tracked as "content_block_1".
        AnalyticsTracker.trackElementView(appAnalyticsManager, elementName = "content_block_${position + 1}")
    }

    fun handleEventClick(event: EventDomain, position: Int) {
        // The event is opened by its code; position is not used.
        postSingleEvents(DashboardEvent.NavigateToEvent(event.code))
    }

    fun handleEventsAllClick() = postSingleEvents(DashboardEvent.NavigateToEventsList)

    fun handleEventVisible(position: Int, event: EventDomain) {
        // Position 4 is tracked as "event_5".
        AnalyticsTracker.trackElementView(appAnalyticsManager, elementName = "event_${position + 1}")
    }

    fun onNotificationBellClick() = TrackDashboardScreen(this).invoke()

    /**
     * The answer to the notification permission (or the settings screen) sets the push
     * subscription; PushSubscriptionHandler shows the outcome.
     */
    fun sendNotificationSubscriptionResult(isGranted: Boolean) {
        // PushSubscriptionHandler is the result callback and is given the requested value, so it
        // can report the outcome for the same isGranted that was sent.
        launchRequest(subscriptionUseCase.setMobilePushEnabled(isGranted), PushSubscriptionHandler(this, isGranted))
    }

    /**
     * Granting from the permission dialog and from settings end in the same subscription request.
     */
    fun setPermissionGranted(isGranted: Boolean) = sendNotificationSubscriptionResult(isGranted)

    /** Effects raised outside the view model (result handlers) go out as single events. */
    fun handle(event: DashboardEvent) = postSingleEvents(event)
    //endregion

    /** The product-action events of [ProductViewModel] (basket, preorder, reservation, attractions). */
    override fun handleNavigationEvent(navEvent: ProductEvent) = onEvent(navEvent)

    /**
     * Events not listed in the when are ignored.
     */
    fun onEvent(singleEvent: ProductEvent) {
        when (singleEvent) {
            is ProductEvent.ProductStateChanging -> viewActions.handle(
                DashboardAction.ProductLoadingStateChanged(
                    singleEvent.productId, true
                )
            )

            is ProductEvent.ErrorEvent -> {
                // The product's loading flag is cleared before the message is sent, so the product
                // leaves its loading state even though the action failed.
                viewActions.handle(DashboardAction.ProductLoadingStateChanged(singleEvent.productId, false))
                sendEffect(DashboardEvent.ShowMessage(HttpErrorMapper.toErrorMessage(singleEvent.error)))
            }

            is ProductEvent.ProductStateChanged -> viewActions.handle(
                DashboardAction.ProductStateUpdated(singleEvent.productId, singleEvent.newState)
            )

            is ProductEvent.BasketItemsUpdate -> viewActions.handle(
                DashboardAction.ProductsStateUpdated(singleEvent.products)
            )

            is ProductEvent.AttractionsChanged -> viewActions.handle(
                DashboardAction.ProductsStateAttractionUpdate(singleEvent.productsAttraction)
            )

            is ProductEvent.TransferToPreorder -> sendEffect(
                DashboardEvent.NavigateToPreorder(
                    PreorderArgs(
                        singleEvent.productId
                    )
                )
            )

            is ProductEvent.TransferToBasketRequested -> sendEffect(DashboardEvent.NavigateToBasket)

            is ProductEvent.TransferToReservations -> {
                // Loading is cleared first because the product stays on the dashboard while the
                // reservation map opens.
                viewActions.handle(DashboardAction.ProductLoadingStateChanged(singleEvent.productId, false))

                // The dashboard has one reservation map route (action_global_to_reservations); the
                // graph points it at the map screen, so no second variant is sent.
                sendEffect(DashboardEvent.NavigateToReservationMap(singleEvent.reservationArgs))
            }

            else -> Unit
        }
    }

    /** The bookmark events of [ProductViewModel]. */
    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) = onSingleEvent(singleEvent)

    /**
     * Bookmark events raised by the base class use the same bookmark actions as toggleBookmark.
     * Events not listed in the when are ignored.
     */
    fun onSingleEvent(singleEvent: FavoriteUpdate) {
        when (singleEvent) {
            is FavoriteUpdate.ProductBookmarkLoading -> viewActions.handle(
                DashboardAction.ProductBookmarkStateChanging(singleEvent.productId)
            )

            is FavoriteUpdate.ProductBookmarkError -> {
                // A failed change is reported both to the state, through
                // ProductBookmarkStateChangeFailed, and to the user, through a message.
                viewActions.handle(DashboardAction.ProductBookmarkStateChangeFailed(singleEvent.productId))
                sendEffect(DashboardEvent.ShowMessage(HttpErrorMapper.toErrorMessage(singleEvent.error)))
            }

            is FavoriteUpdate.ProductBookmarkStateChanged -> viewActions.handle(DashboardAction.ProductBookmarkStateUpdated(singleEvent.productId, singleEvent.newState))

            is FavoriteUpdate.OnFavoriteItemsUpdate -> viewActions.handle(DashboardAction.ProductsBookmarkStateUpdated(singleEvent.newProducts))

            is FavoriteUpdate.UserNotAuthorized -> viewActions.handle(DashboardAction.ShowNoAuthorizeBtmSheet(singleEvent.productId))

            else -> Unit
        }
    }

    /**
     * Every section falls back to an empty list on error, so one failed request leaves that
     * section empty instead of failing the zip. A Failure can therefore only come from
     * DashboardDataCombiner. Each source subscribes on the io scheduler. The sections are the
     * ones [featureSource] loads; updateFromWeb chose the first commit's local dashboard content,
     * which has no source in the tree.
     */
    fun loadDashboard(updateFromWeb: Boolean) {
        // The banners come from featureSource's products repository; the other five sources are
        // called on featureSource itself.
        val remoteDataSource = featureSource.productsRepository
        // Single.zip emits only after all six sources have emitted, so the slowest source decides
        // when the sections appear. Because each one subscribes on the io scheduler, they run
        // concurrently; DashboardDataCombiner turns the six lists into the actions applied on
        // Success.
        subscribeTo(
            source = Single.zip(
                rxSingle { remoteDataSource.loadDashboardBanners() }
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { Single.just(emptyList()) },
                rxSingle { featureSource.loadWishlist() }
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { Single.just(emptyList()) },
                rxSingle { featureSource.loadViewedProducts() }
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { Single.just(emptyList()) },
                rxSingle { featureSource.loadCartProducts() }
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { Single.just(emptyList()) },
                rxSingle { featureSource.loadReservedOrders() }
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { Single.just(emptyList()) },
                rxSingle { featureSource.loadPurchasedProducts() }
                    .subscribeOn(Schedulers.io())
                    .onErrorResumeNext { Single.just(emptyList()) },
                DashboardDataCombiner
            ),
        ) { data ->
            when (data) {
                is Result.Success -> {
                    // The combined data is a collection of actions, applied in one handleAll call
                    // after the orders load is started.
                    val dashboardData = data.value
                    loadOrders()
                    viewActions.handleAll(*dashboardData.toTypedArray())
                }

                else -> Unit
            }
            // The second when handles the states the first one skipped, Loading and Failure, so
            // each result is handled by exactly one branch across the two.
            when (data) {
                // Each section shows its own loader, so the screen leaves its first-load state as
                // the load starts, as setupDashboard does.
                is Result.Loading -> viewActions.handle(DashboardAction.ShowContent)

                is Result.Failure -> {
                    // The error must be a ParsedError, otherwise the cast throws. The current
                    // seldeNexState is passed along with the error, so that part of the state is
                    // kept across the error screen.
                    val error = data.error as ParsedError
                    viewActions.handle(DashboardAction.ShowError(error, viewActions.state.value.seldeNexState))
                    ErrorLogger.log(error)
                }

                else -> Unit
            }
        }
    }

    /**
     * Orders and reservations load as a zipped pair; handling then matches handleOrders, except
     * that a failure is logged as a ParsedError.
     */
    fun loadOrders() {
        subscribeTo(
            Single.zip(
                // Guests have no orders to show
                if (userInteractor.isAnonymous()) {
                    // Typed as List<*>, so this branch and the request branch give Single.zip the
                    // same source type; the guest check runs once, when the Single is built.
                    Single.just<List<*>>(emptyList<Any?>())
                } else {
                    // loadDashboardData asks the active orders, page 1 and page size 5.
                    rxSingle { loadDashboardData() }
                },
                if (userInteractor.isAnonymous()) {
                    Single.just<List<*>>(emptyList<Any?>())
                } else {
                    // Reservations are asked as page 1, page size 5, status "active", latest
                    // first, with items, stores, store metro and item products included.
                    val repository = reservationsInteractor.repository
                    // applySchedulers is applied to the service call before apiRequestHelper wraps
                    // it; the result is mapped with mapReservations and only its items are kept.
                    repository
                        .apiRequestHelper(
                            repository.service.getReservationsList(
                                1,
                                5,
                                "active",
                                ReservationSort.LATEST.value,
                                "items, stores, store.metro, items.product"
                            ).applySchedulers()
                        )
                        .map(repository::mapReservations)
                        .map { reservations -> reservations.items as List<*> }
                },
                OrdersPairCombiner
            ),
        ) { result ->
            when (result) {
                is Result.Success -> {
                    // OrdersPairCombiner yields the pair as orders first and reservations second,
                    // and the merged list keeps that order before sorting.
                    val (orders, reservedOrders) = result.value
                    val list = mutableListOf<Any?>()
                    list.addAll(orders)
                    list.addAll(reservedOrders)
                    // OrderComparator has to order both entity types against each other; with
                    // zero or one element there is nothing to sort.
                    if (list.size > 1) {
                        list.sortWith(UpdateOrdersCoroutine.OrderComparator())
                    }
                    // Each element is cast to Suggestion?, so anything OrdersPairCombiner passes
                    // through must be a Suggestion or null.
                    viewActions.handle(DashboardAction.ShowActualOrderList(list.map { it as Suggestion? }))
                }

                else -> Unit
            }
            when (result) {
                is Result.Loading -> viewActions.handle(DashboardAction.ShowActualOrdersLoading)

                is Result.Failure -> {
                    // The error must be a ParsedError for the cast to succeed.
                    val error = result.error as ParsedError
                    // As in handleOrders, the orders block shows an empty list rather than an
                    // error.
                    viewActions.handle(
                        DashboardAction.ShowActualOrderList(
                            emptyList()
                        )
                    )
                    // The failure is logged after the empty list is shown.
                    ErrorLogger.log(error)
                }

                else -> Unit
            }
        }
    }

}

/**
 * A section's request result as its screen state: Loading shows the section's loader, Failure its
 * error with retry, Success the loaded data.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ResultState<Any?>.toContentState(): ContentState<T> = when (this) {
    is ResultState.Loading -> ContentState.Loading
    is ResultState.Success -> ContentState.Content(value as T)
    is ResultState.Failure -> ContentState.Error(parsedError)
}
