package app.productcard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import app.adapters.ComposeSlotLambdaOuter
import app.analytics.AnalyticsTracker
import app.galtano.callbacks.FunctionDispatcher
import app.callbacks2.ProductMapperFunction
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.compose.lambdas.CallbackLambda
import app.compose.lambdas.ComposeSlotLambda
import app.core2.ArgsBundleProvider
import app.dispatch.AppSdkUtils
import app.dispatch.BoundFunction
import app.dispatch.ConsumerDispatch
import app.dispatch.PickupPointsResultMapper
import app.dispatch.UploadRequestHandler
import app.events.EventTracker
import app.favorites.state.FavoriteUpdate
import app.handlers.ActionDispatchHandler
import app.handlers.SwitchedCallback
import app.handlers.UiEventMapper
import app.lambdas.DispatchLambda
import app.callbacks.MultiLambda
import app.main.MainActivityFlows
import app.mappers.FunctionAdapter
import app.shared.FileEntryParser
import app.preorder2.BinaryLambda
import app.product.actions.ProductCardEffect
import app.product.actions.ProductCardState
import app.product.actions.ProductStateEvent
import app.product4.ProductStateFactory
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.review.ReviewRepository
import app.rx.adapters.ZipFunctionAdapter
import app.shelves.ProductCardShelves
import app.state2.NotificationInteractor
import app.analytics2.AnalyticsHolder
import app.user.UserSessionRepository
import app.viewmodel.execute
import basket.interactor.BasketInteractor
import favorites.FavoriteProductsRepository
import feature.flags.NotificationCenterFlag
import feature.flags.ReviewPhotosFlag
import io.reactivex.Single
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import app.analytics.product.ProductCardAnalytics
import app.analytics.ViewGalleryEvent
import app.product.actions.PhotosState
import app.reviewlist.ui.ReviewListState
import app.shelves.ProductShelfState
import app.ui.list.RatingButtonUiModel
import events.AnalyticsAction
import utils.orZero
import kotlinx.coroutines.GlobalScope
import picture.PictureResizable
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful
import ru.galtano.mobile.ui.featureScreens.galleryScreen.model.GalleryScreenArgs
import ru.galtano.mobile.ui.featureScreens.product.ProductCardResetAction
import ru.galtano.mobile.ui.featureScreens.product.ProductCardRetryAction
import ru.galtano.mobile.ui.featureScreens.product.ProductCatalogStateHandler
import ru.galtano.mobile.ui.featureScreens.product.ProductClickTracker
import ru.galtano.mobile.ui.featureScreens.product.ProductDetailsOpener
import ru.galtano.mobile.ui.featureScreens.product.ProductDetailsShower
import ru.galtano.mobile.ui.featureScreens.product.ProductListTracker
import ru.galtano.mobile.ui.featureScreens.product.ProductLoadedHandler
import ru.galtano.mobile.ui.featureScreens.product.ProductStateHandler
import ru.galtano.mobile.ui.featureScreens.product.ReviewDislikeHandler
import ru.galtano.mobile.ui.featureScreens.product.ReviewLikeHandler
import ru.galtano.mobile.ui.featureScreens.product.ReviewOpenHandler
import ru.galtano.mobile.ui.featureScreens.product.ReviewViewTracker
import ru.galtano.mobile.ui.featureScreens.product.ReviewsPageTracker
import ru.galtano.mobile.ui.featureScreens.product.SourceNavigationHandler
import ru.galtano.mobile.ui.featureScreens.product.ToggleEventHandler
import ru.galtano.mobile.ui.featureScreens.product.VideoMutedSaver
import ru.galtano.mobile.ui.featureScreens.product.WriteReviewAction
import ru.galtano.mobile.ui.featureScreens.reservationMap.model.ReservationMapArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewListArgs
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel

/**
 * Product card screen state. Shared dependencies go to the ProductViewModel base; the rest serve
 * card-only loading, notification settings and event mapping.
 */
class ProductCardViewModel(
    savedState: SavedStateHandle,
    val productRepository: ProductInteractor,
    val productConfig: ProductStateFactory,
    val resourceProvider: ReviewRepository,
    userInteractor: UserSessionRepository,
    appAnalyticsManager: AnalyticsTracker,
    val stateHolder: ProductDetailViewModel,
    val cyteRenFeatureFlag: NotificationCenterFlag,
    val notificationRepository: NotificationInteractor,
    val cardMapper: ProductCardAnalytics,
    val reviewsPhotoFeatureFlag: ReviewPhotosFlag,
    val featureFlagsSource: AnalyticsHolder,
    val eventTracker: EventTracker,
    val mainActivityFlows: MainActivityFlows,
    basketInteractor: BasketInteractor,
    favoriteRepository: FavoriteProductsRepository,
    customerAttractionManager: ProductCache,
    productInteractor: ProductInteractor,
) : ProductViewModel<ProductCardEffect>(
    savedState,
    productInteractor,
    basketInteractor,
    favoriteRepository,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager,
) {
    var infoJob: Job? = null
    var notificationJob: Job? = null
    val argsProvider = NavArgsLazy(
        ProductCardFragmentArgs::class,
        ArgsBundleProvider(this)
    )
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so productId is set
     * before the init block calls loadProduct. The cast throws if the navigation arguments are of
     * another type.
     */
    val productId = (argsProvider.value as ProductCardFragmentArgs).productId
    val stateFlow = MutableStateFlow(ProductCardShelves.DEFAULT)
    init {
        // Collection runs in viewModelScope and stops when the view model is cleared.
        viewModelScope.launch {
            stateFlow.value
            mainActivityFlows.shelvesFlow
                .collect { sl ->
                    handleEvent(ShelvesUpdate(sl))
                }
        }
        // The subscription is registered through addDisposable, tying its lifetime to this view
        // model.
        userInteractor.observeAuthorized()
            .subscribe(ConsumerDispatch(UiEventMapper(this, 3), 2))
            .addDisposable()
        // This must stay after the property declarations above because loading reads productId.
        loadProduct()
    }

    fun loadProduct() {
        // Recommendations and the recently viewed shelf load on their own and do not wait for the
        // product info request.
        loadRecommendations()
        updateWatchedProductsShelve()
        val productId = productId.toString()
        val productInfoSingle = productRepository.getProductInfoAndSupplements(productId)
            .subscribeOn(Cd.a_2.b)
        val productCardRepository = productRepository.productCardRepository
        // Single.zip fails if either source fails. A rating error is replaced through
        // onErrorReturn, so only a product info error fails the whole chain.
        val ratingSingle = productCardRepository.apiRequestHelper(productCardRepository.productCardApiService.getProductRating(productId))
            .map(BoundFunction(ProductMapperFunction(7), 7)
            )
            .subscribeOn(Cd.a_2.b)
            .onErrorReturn(ErrorMapper(10))
        // The flatMap step runs after both results arrive. The doOnSuccess side effect runs before
        // the result reaches the subscriber passed to subscribeSingle.
        subscribeSingle(
            Single.zip(
                productInfoSingle,
                ratingSingle,
                ZipFunctionAdapter(ComposeSlotLambda(productRepository,  5), 5)
            ).flatMap(PickupPointsResultMapper(DispatchLambda(this, 3), 3)
            ).doOnSuccess(ActionConsumer(ElkSubtype(this, 0), 0)),
            TaggedFunction1(this, 0)
        )
    }

    fun onProductStateAction(state: LocalProductState) {
        val productId = productId.toString()
        // Both singles are built for every state, but they are subscribed only in the BUY and
        // ADDED_TO_CART branch.
        val singleProduct = productRepository.productsRepository.getProducts()
            .flatMap(
                UploadRequestHandler(
                    CallbackLambda(
                        productRepository,
                        4,
                        productId = productId
                    ),
                    8
                ),
            )
            .onErrorReturn(
                AppSdkUtils(12)
            )
        val retailStatsSingle = productRepository.getProductRetailStats(productId)
            .onErrorReturn(
                FileEntryParser(4)
            )

        when (state) {
            // This uses the plain retail stats request, without the onErrorReturn fallback, so an
            // error here reaches subscribeSingle as a failure.
            LocalProductState.WHERE_TO_BUY -> subscribeSingle(
                productRepository.getProductRetailStats(productId),
                SwitchedCallback(this, 6)
            )

            // Both sources have error fallbacks, so this zip still emits when one request fails.
            LocalProductState.BUY, LocalProductState.ADDED_TO_CART -> subscribeSingle(
                Single.zip(
                    singleProduct,
                    retailStatsSingle,
                    ComposeSlotLambdaOuter(BinaryLambda(1), 1)
                ),
                ActionDispatchHandler(this, 6)
            )

            else -> Unit
        }
    }

    fun loadRecommendations() {
        subscribeSingle(
            productRepository.recommendationsApiService.getRecommendationProducts(25)
                .map(FunctionAdapter(ActionDispatchHandler(productRepository, 14), 7)),
            MultiLambda(this, 3)
        )
    }

    fun updateWatchedProductsShelve() {
        viewModelScope.launch {
            execute(
                action = {
                    productRepository.loadRecentlyViewedProducts()
                },
                onSuccess = FunctionDispatcher(this@ProductCardViewModel, 1)
            )
        }
    }

    /**
     * Per-product events go through emitStateForProduct, so this card reacts differently to its
     * own product and to products in other shelves.
     */
    override fun handleFavoriteSingleEvent(singleEvent: FavoriteUpdate) {
        when (singleEvent) {
            is FavoriteUpdate.ProductBookmarkLoading -> {
                val pid = singleEvent.productId
                emitStateForProduct(
                    productId = pid,
                    ifSame = ProductStateEvent.BookmarkLoading,
                    ifOther = ProductStateEvent.AnotherProductBookmarkLoading(pid)
                )
            }

            is FavoriteUpdate.ProductBookmarkError -> {
                val pid = singleEvent.productId
                emitStateForProduct(
                    productId = pid,
                    ifSame = ProductStateEvent.BookmarkingError,
                    ifOther = ProductStateEvent.AnotherProductBookmarkingError(pid)
                )
                // The error snackbar is posted for any product, not only this card's.
                postSingleEvents(ProductCardEffect.ShowErrorSnackbar("Что-то пошло не так"))
            }

            is FavoriteUpdate.ProductBookmarkStateChanged -> {
                val isInBookmark = singleEvent.newState
                val pid = singleEvent.productId
                emitStateForProduct(
                    productId = pid,
                    ifSame = ProductStateEvent.ChangeProductBookmaking(isInBookmark),
                    ifOther = ProductStateEvent.AnotherProductChangeProductBookmark(pid, isInBookmark)
                )
            }

            is FavoriteUpdate.OnFavoriteItemsUpdate -> {
                val uids = singleEvent.newProducts
                // The id is compared as a string because the favorites list holds string ids. Two
                // events are sent: this card's own flag, then the full list for other products.
                stateHolder.handleEvent(
                    ProductStateEvent.ChangeProductBookmaking(
                        uids.contains(productId.toString())
                    )
                )
                stateHolder.handleEvent(ProductStateEvent.AnotherProductsBookmarksUpdate(uids))
            }

            is FavoriteUpdate.UserNotAuthorized -> {
                stateHolder.handleEvent(
                    ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(
                        noAuthType = NoAuthType.FAV
                    )
                )
            }
        }
    }

    // Picks the event for this card's product or for another product
    fun emitStateForProduct(
        productId: String,
        ifSame: ProductStateEvent,
        ifOther: ProductStateEvent
    ) {
        // The parameter shadows the property, so this.productId is needed. For example, nav id 123
        // becomes "123" and matches "123", so ifSame is sent.
        val state = if (productId == this.productId.toString()) ifSame else ifOther
        stateHolder.handleEvent(state)
    }

    override fun handleNavigationEvent(singleEvent: ProductEvent) {
        when (singleEvent) {
            is ProductEvent.ProductStateChanged -> {
                val pid = singleEvent.productId
                emitStateForProduct(
                    productId = pid,
                    ifSame = ProductStateEvent.ProductStateChanged(singleEvent.newState),
                    ifOther = ProductStateEvent.AnotherProductStateChanged(pid, singleEvent.newState)
                )
            }

            is ProductEvent.ProductStateChanging -> {
                val pid = singleEvent.productId
                emitStateForProduct(
                    productId = pid,
                    ifSame = ProductStateEvent.ProductStateChanging,
                    ifOther = ProductStateEvent.AnotherProductStateChanging(pid)
                )
            }

            is ProductEvent.ErrorEvent -> {
                val pid = singleEvent.productId
                emitStateForProduct(
                    productId = pid,
                    ifSame = ProductStateEvent.StopProductStateLoading,
                    ifOther = ProductStateEvent.StopAnotherProductStateLoading(pid)
                )
                postSingleEvents(ProductCardEffect.ShowErrorSnackbar("Что-то пошло не так"))
            }

            is ProductEvent.BasketItemsUpdate -> {
                val localStates = singleEvent.products
                stateHolder.handleEvent(
                    ProductStateEvent.ProductStateChanged(
                        localProductState = localStates[productId.toString()]
                    )
                )
                stateHolder.handleEvent(
                    ProductStateEvent.BasketItemsUpdate(
                        pidLocalStateMap = localStates
                    )
                )
            }

            is ProductEvent.TransferToBasketRequested -> {
                postSingleEvents(ProductCardEffect.NavigateToBasket)
            }

            is ProductEvent.TransferToPreorder -> {
                postSingleEvents(ProductCardEffect.NavigateToPreorder(PreorderArgs(singleEvent.productId)))
            }
            is ProductEvent.AttractionsChanged -> {
                val newAttractions = singleEvent.productsAttraction
                // This throws if the state is not ContentState. It returns early when there is no
                // main data or no rating buttons.
                val curState = (stateHolder.stateFlow.value as ProductCardState.ContentState)
                val currentRatingBtns = curState.productMainData?.ratingButtons ?: return
                val newAttraction = newAttractions.find {
                    it.first == productId.toString()
                }?.second
                // Only the button whose attraction equals the new one is marked clicked. For
                // example, with buttons A and B and new attraction B, A is unclicked and B is
                // clicked. If this product is missing from the list, newAttraction is null.
                val newStatus = currentRatingBtns.map {
                    it.withClicked(it.attraction == newAttraction)
                }

                stateHolder.handleEvent(ProductStateEvent.SocialRatingUpdated(newStatus))

            }

            is ProductEvent.ErrorWithDetails -> {
                val pid = singleEvent.productId
                emitStateForProduct(
                    productId = pid,
                    ifSame = ProductStateEvent.StopProductStateLoading,
                    ifOther = ProductStateEvent.StopAnotherProductStateLoading(pid)
                )
                postSingleEvents(ProductCardEffect.ShowErrorDetails(singleEvent.details))
            }
        }
    }

    fun sendNotificationSubscriptionResult(backInStockSelected: Boolean) {
        // Cancelling the previous job means that after rapid toggles only the latest choice
        // reaches onSuccess.
        notificationJob?.cancel(null)
        notificationJob = viewModelScope.launch {
            execute(
                action = {
                    notificationRepository.setMobilePushEnabled(backInStockSelected).await()
                },
                onSuccess = PushSubscriptionResultHandler(this@ProductCardViewModel, backInStockSelected, 0)
            )
        }
    }
    /**
     * Pull to refresh and the error screen's retry both restart the whole product load.
     */
    fun getProductInfo() = ProductCardRetryAction(this).invoke()

    /**
     * Runs on every view creation, so notification settings changed in the system settings are
     * read again on return.
     */
    fun onScreenShown() = getNotificationSettingInfo()

    /**
     * Resolves the bonus price from current state at click time. A zero price with bonuses is
     * passed on as absent.
     */
    fun onMainProductBtnClick(product: ProductStateful) {
        val state = stateHolder.stateFlow.value as ProductCardState.ContentState
        val value = state.productMainData?.priceWithBonuses?.takeIf { it != 0 }
        onStatefulProductActionClicked(product, null, null, value?.toString(), null, null)
    }

    /**
     * Same price rule as onMainProductBtnClick, but routes to toggleFavoriteStateful.
     */
    fun onMainBookmarkBtnClick(product: ProductStateful) {
        val state = stateHolder.stateFlow.value as ProductCardState.ContentState
        val value = state.productMainData?.priceWithBonuses?.takeIf { it != 0 }
        toggleFavoriteStateful(product, null, null, value?.toString(), null, null)
    }

    fun onDeliveryBlockReserveClick(product: ProductStateful) {
        // bkId goes both into the args and into the navigation event, so the two always match.
        postNavigationEvents(ProductEvent.TransferToReservations(product.bkId, ReservationMapArgs(product.bkId)))
    }

    fun onReadDescFurtherClick() = stateHolder.handleEvent(ProductStateEvent.DescrBtmSheetVisibilityChanged(true))

    fun onDescDismissRequest() = stateHolder.handleEvent(ProductStateEvent.DescrBtmSheetVisibilityChanged(false))

    fun onMoreSpecsClick() = stateHolder.handleEvent(ProductStateEvent.SpecsBtmSheetVisibilityChanged(true))

    fun onSpecDismissRequest() = stateHolder.handleEvent(ProductStateEvent.SpecsBtmSheetVisibilityChanged(false))

    /**
     * A spec value that is a link opens like any other link of the card.
     */
    fun onSpecClick(link: String) = postSingleEvents(ProductCardEffect.OpenUrl(link))

    fun onAuthorClick(author: String) {
        // Author page path on the shop's site
        val encodePath = "author/" + author
        val sb = StringBuilder("https://www.bookshop.example")
        if (!encodePath.startsWith("/")) {
            sb.append("/")
        }
        postSingleEvents(ProductCardEffect.OpenUrl(sb.append(encodePath).toString()))
    }

    fun onGoToAuth() = ProductCardResetAction(this).invoke()

    /**
     * A null type clears whatever no-authorization sheet is currently shown.
     */
    fun onNoAuthorizeDismissRequest() =
        stateHolder.handleEvent(ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(null))

    fun handleSocialLikeClick(button: RatingButtonUiModel) {
        // Guests get the no-authorization sheet of type REVIEW instead of the like request.
        if (userInteractor.isAnonymous()) {
            stateHolder.handleEvent(ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged(NoAuthType.REVIEW))
        } else {
            val state = stateHolder.stateFlow.value as ProductCardState.ContentState
            val data = state.productMainData ?: return
            // Cancels any earlier like request first, so that only one is held in infoJob.
            infoJob?.cancel(null)
            infoJob = GlobalScope.launch(block = SocialLikeClickCoroutine(this, button, data.ratingButtons))
        }
    }

    /**
     * Fetches the retail stats again by the current productId; the result goes to the same
     * callback as the WHERE_TO_BUY state action.
     */
    fun onWhereToBuyErrorRepeatClick() {
        subscribeSingle(productRepository.getProductRetailStats(productId.toString()), SwitchedCallback(this, 6))
    }

    fun handleAllReviewsClick() {
        val contentScreenState = stateHolder.stateFlow.value as ProductCardState.ContentState
        // Throws NullPointerException if the review list is opened before productMainData is set.
        val product = contentScreenState.productMainData!!.product
        val productInfo = ReviewListArgs.ProductInfo(
            productId.toString(),
            product.mainPicUrl,
            product.title,
            product.authors.joinToString(", ") { it.fullName },
            product.goodsType
        )
        // Null unless the reviews are in HasData. orZero then passes 0 as the count.
        val totalCount = (contentScreenState.reviewsState as? ReviewListState.HasData)?.totalCount
        postSingleEvents(ProductCardEffect.NavigateToReviewList(ReviewListArgs(productInfo, totalCount.orZero())))
    }

    fun handleSeeFullReviewClick(review: ReviewUiModel) = ReviewOpenHandler(this).invoke(review)

    fun handleLikeReview(review: ReviewUiModel) = ReviewLikeHandler(this).invoke(review)

    fun handleDislikeReview(review: ReviewUiModel) = ReviewDislikeHandler(this).invoke(review)

    fun handleWriteReviewClick() = WriteReviewAction(this).invoke()

    fun handleReviewVisible(review: ReviewUiModel) = ReviewViewTracker(this).invoke(review)

    fun onProductActionBtnClick(product: ProductStateful, shelfPosition: Int?, positionName: String?, widgetPosition: Int?) =
        ProductDetailsShower(this).invoke(product, shelfPosition, positionName, widgetPosition)

    fun onProductFavoriteBtnClick(product: ProductStateful, shelfPosition: Int?, positionName: String?, widgetPosition: Int?) =
        ProductDetailsOpener(this).invoke(product, shelfPosition, positionName, widgetPosition)

    fun onAnotherProductClick(product: ProductStateful, shelfPosition: Int, positionName: String, widgetPosition: Int) =
        ProductLoadedHandler(this).invoke(product, shelfPosition, positionName, widgetPosition)

    fun onFullyVisibleShelve(shelf: ProductShelfState<*>) = ProductCatalogStateHandler(this).invoke(shelf)

    fun onProductShelveErrorRefresh(shelf: ProductShelfState<*>) = ProductStateHandler(this).invoke(shelf)

    fun navigateToProductScreen(shelf: ProductShelfState<*>) = SourceNavigationHandler(this).invoke(shelf)

    fun onNotificationToggleCheck(isChecked: Boolean) = ToggleEventHandler(this).invoke(isChecked)

    fun handleOtherEditionProductsSwipe() = ReviewsPageTracker(this).invoke()

    fun handleOtherEditionProductClick(product: ProductCatalogStateful) = ProductClickTracker(this).invoke(product)

    fun handleOtherEditionProductsVisible(products: List<ProductCatalogStateful>) = ProductListTracker(this).invoke(products)

    fun onChangeIsVideosMuted(isMuted: Boolean) = VideoMutedSaver(this).invoke(isMuted)

    fun onViewGallery(media: ProductDetailStateful.ProductMedia, index: Int) {
        appAnalyticsManager.dispatchAction(ViewGalleryEvent(appAnalyticsManager, media, index))
    }

    /**
     * The bottom navigation is hidden while the gallery is open and shown again when it closes.
     */
    fun handleGalleryOpen() {
        mainActivityFlows.bottomNavigationVisible.value = false
    }

    fun handleGalleryClose() {
        mainActivityFlows.bottomNavigationVisible.value = true
    }

    /**
     * The video id is not sent, only the action code reaches analytics.
     */
    fun onVideoPlayed(videoId: String) {
        appAnalyticsManager.dispatchAction(AnalyticsAction(appAnalyticsManager, 5))
    }

    fun handleReviewPhotoClick(picture: PictureResizable) {
        // Throws ClassCastException if the screen is not in ContentState when the click arrives.
        val state = stateHolder.stateFlow.value as ProductCardState.ContentState
        val photos: List<PictureResizable> = (state.reviewPhotos as? PhotosState.Success)?.photos ?: emptyList()
        // indexOf returns -1 when the picture is not among the review photos.
        val selectedIndex = photos.indexOf(picture)
        val args = GalleryScreenArgs(
            ArrayList(photos.map { GalleryScreenArgs.Media.Picture.FromUrl(it.url, it.preview.url) }),
            selectedIndex,
            GalleryScreenArgs.Analytics.SendReviewAnalytics(productId.toString(), "product")
        )
        featureFlagsSource.logGalleryOpen(selectedIndex, productId.toString(), "product")
        postSingleEvents(ProductCardEffect.NavigateToGallery(args))
    }

    fun getCurrentChgId(): String? {
        (stateHolder.stateFlow.value as ProductCardState.ContentState).productMainData?.product?.chgId?.let { return it }
        return null
    }
}
