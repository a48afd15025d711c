package app.productcard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import app.analytics.AnalyticsTracker
import app.analytics.ViewProductEvent
import app.core2.MoscowDate
import ru.galtano.mobile.model.database.producthistory.ProductHistoryDto
import timber.log.Timber
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.core2.ArgsBundleProvider
import app.events.EventTracker
import app.favorites.state.FavoriteUpdate
import app.main.MainActivityFlows
import io.reactivex.functions.BiFunction
import android.os.Bundle
import app.errors.ParsedError
import app.product.actions.ProductCardMainDataState
import app.product.actions.RetailStatsState
import app.product.ui.AvailabilityStatus
import app.product.ui.DeliveryState
import app.shared.MiscUtils
import domain.PersonalDomain
import domain.DeliveryType
import domain.DeliveryPointType
import domain.ProductProperty
import kotlinx.coroutines.flow.update
import logging.Logger
import ru.galtano.mobile.model.commonRepositories.product.CustomerAttraction
import ru.galtano.mobile.model.remoteDataModels.product.ProductPersonalDto
import domain.ProductCardDomain
import domain.RatingStatsDomain
import app.product.actions.BonusSelection
import app.product5.ProductRetailStats
import app.product.actions.ProductCardEffect
import app.product.actions.ProductCardState
import app.product.actions.ProductStateEvent
import app.domain.delivery.DeliveryInfoSource
import app.product5.ProductCache
import app.product5.ProductInteractor
import app.review.ReviewRepository
import app.shelves.ProductCardShelves
import app.state2.NotificationInteractor
import app.analytics2.AnalyticsHolder
import app.user.UserSessionRepository
import io.reactivex.schedulers.Schedulers
import app.core2.ResultState
import app.json.MoshiProvider
import app.network.HttpErrorMapper
import rxutils.applySchedulers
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
import api.ApiResponse
import app.product.mapToReviewResult
import app.range.ReviewSortMode
import app.review3.toReviewUiModels
import paging.PagingConfig
import ru.galtano.mobile.model.remoteDataModels.product.ProductReviewDto
import ru.galtano.mobile.model.remoteDataModels.promo.Meta

/**
 * Product card screen state. Shared dependencies go to the ProductViewModel base; the rest serve
 * card-only loading, notification settings and event mapping.
 */
class ProductCardViewModel(
    savedState: SavedStateHandle,
    val productRepository: ProductInteractor,
    val cityInteractor: DeliveryInfoSource,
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
            stateFlow
                .collect { sl ->
                    stateHolder.handleEvent(ProductStateEvent.ProductCardShelvesUpdate(sl))
                }
        }
        // The subscription is registered through addDisposable, tying its lifetime to this view
        // model.
        userInteractor.observeAuthorized()
            .subscribe {
                // State is refreshed before content; both always run.
                getNotificationSettingInfo()
                loadProduct()
            }
            .also(::addDisposable)
        // This must stay after the property declarations above because loading reads productId.
        loadProduct()
    }

    /**
     * The result handlers of this screen take a ResultState: Loading when the request starts, then
     * Success with the value or Failure with the mapped error.
     */
    fun <T> subscribeResult(single: Single<T>, onResult: (Any?) -> Any?) = single.applySchedulers()
        .doOnSubscribe { onResult(ResultState.Loading<Any?>()) }
        .subscribe({ onResult(ResultState.Success(it)) }, { onResult(ResultState.Failure<Any?>(HttpErrorMapper.toApiError(it, MoshiProvider.moshi))) })
        .also(::addDisposable)

    fun loadProduct() {
        // Recommendations and the recently viewed shelf load on their own and do not wait for the
        // product info request.
        loadRecommendations()
        updateWatchedProductsShelve()
        val productId = productId.toString()
        val productInfoSingle = productRepository.getProductInfoAndSupplements(productId)
            .subscribeOn(Schedulers.io())
        val productCardRepository = productRepository.productCardRepository
        // Single.zip fails if either source fails. A rating error is replaced through
        // onErrorReturn, so only a product info error fails the whole chain.
        val ratingSingle = productCardRepository.apiRequestHelper(productCardRepository.productCardApiService.getProductRating(productId))
            .map { response ->
                // Null data gives null, which fails the map and ends in the EMPTY fallback below.
                response.data?.let {
                    // If two entries share a rating, associate keeps the later one.
                    RatingStatsDomain(it.id ?: "", it.average.orZero(), it.ratingMap?.associate { m -> m.rating.orZero() to m.average.orZero() } ?: emptyMap(), it.total.orZero())
                }
            }
            .subscribeOn(Schedulers.io())
            .onErrorReturn { RatingStatsDomain.EMPTY }
        // The flatMap step runs after both results arrive. The doOnSuccess side effect runs before
        // the result reaches the subscriber passed to subscribeSingle.
        subscribeResult(
            Single.zip(
                productInfoSingle,
                ratingSingle,
                BiFunction { info: ProductDetailStateful, rating: Any ->
                    // The city is read when both results are in; bonuses are set by the personal offer step.
                    ProductCardDomain(info, cityInteractor.cityRepository.getSelectedCity().cityName, BonusSelection.NoBonuses.instance, rating as RatingStatsDomain, 0)
                }
            ).flatMap { loadPersonalOffer(it) }
            .doOnSuccess { onProductDetailsLoaded(it) },
            ::onProductLoaded
        )
    }

    /**
     * Runs once the product card is loaded: the view is sent to analytics and the product is saved
     * to the viewed-products history.
     */
    fun onProductDetailsLoaded(details: ProductCardDomain) {
        val args = argsProvider.value as ProductCardFragmentArgs
        // Analytics failures are logged and swallowed, so the history save below still runs.
        try {
            // A zero rating is reported as absent.
            val rating = details.rating.average.takeIf { it != 0.0 }?.toString()
            appAnalyticsManager.dispatchAction(ViewProductEvent(appAnalyticsManager, details.product, args.productShelf, args.indexShelf, rating))
        } catch (e: Throwable) {
            Timber.e(e)
        }
        val product = details.product
        val dao = productRepository.productHistoryRepository.settings
        // Old entries are deleted only after the insert completes, once per viewed product; the save is logged.
        dao.insertProductHistory(ProductHistoryDto(product.bkId, product.chgId, MoscowDate.now())).andThen(dao.deleteOld())
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.debug("Добавили bkId = ${product.bkId} chgId = ${product.chgId} в историю просмотренных товаров") }, Timber::e)
            .also(::addDisposable)
    }

    /**
     * Reloads personal pricing for the current product. Errors are logged and the product is
     * kept without personal pricing.
     */
    fun loadPersonalOffer(domain: ProductCardDomain): Single<ProductCardDomain> {
        val repository = productRepository.productCardRepository
        val discountPrice = domain.product.discountPrice
        return repository.apiRequestHelper(repository.productCardApiService.getProductPersonal(productId.toString(), discountPrice, 0))
            .map { response ->
                // Throws if data is null or of another type. Missing amounts become 0.
                val src = response.data as ProductPersonalDto
                PersonalDomain(
                    src.priceWithBonuses.orZero().toInt(),
                    src.earnedBonus.orZero().toInt(),
                )
            }
            .doOnError { Logger.e(it) }
            .map { personal -> applyPersonalOffer(domain, personal) }
            .onErrorReturn { domain }
    }

    /**
     * The personal offer gives the price with bonuses and the bonuses earned by the purchase; no
     * earned bonuses leaves NoBonuses.
     */
    fun applyPersonalOffer(domain: ProductCardDomain, personal: PersonalDomain): ProductCardDomain = domain.copy(
        bonusesForPurchase = if (personal.earnedBonuses > 0) BonusSelection.ExactBonuses(personal.earnedBonuses) else BonusSelection.NoBonuses.instance,
        priceWithBonuses = personal.priceWithBonuses,
    )

    /**
     * Loading and failure map to their card events; a loaded product becomes the card's main data,
     * with the shelves as they stand and delivery and reviews still loading.
     */
    fun onProductLoaded(result: Any?) {
        when (val r = result as ResultState<*>) {
            is ResultState.Loading -> stateHolder.handleEvent(ProductStateEvent.Loading)
            is ResultState.Failure -> stateHolder.handleEvent(ProductStateEvent.ErrorOccurred(r.throwable))
            is ResultState.Success -> {
                val domain = r.value as ProductCardDomain
                val product = domain.product
                // The copyable "Код" row comes first, when present. Only the ISBN row is also
                // made copyable.
                val specs = buildList {
                    if (product.code.isNotEmpty()) add(ProductProperty("Код", null, product.code, true))
                    product.characteristics.forEach { spec ->
                        add(ProductProperty(
                            spec.name,
                            spec.values.singleOrNull()?.name?.takeIf { it.isNotEmpty() },
                            spec.values.joinToString(", ") { it.value } + if (spec.unit.isNotEmpty()) " " + spec.unit else "",
                            spec.name == "ISBN"
                        ))
                    }
                }
                // Preorder and where-to-buy override stock. Stock 6 or more is Available, 2 to 5
                // is Few and 1 is Last.
                val quantityState = when {
                    product.state == LocalProductState.PREORDER -> AvailabilityStatus.Preorder(product.preorderDate)
                    product.state == LocalProductState.WHERE_TO_BUY -> AvailabilityStatus.ShopsOnly
                    product.state == LocalProductState.UNAVAILABLE || product.availability <= 0 -> AvailabilityStatus.Unavailable
                    product.availability > 5 -> AvailabilityStatus.Available
                    product.availability > 1 -> AvailabilityStatus.Few
                    else -> AvailabilityStatus.Last
                }
                // Three buttons in the fixed order LIKE, NEUTRAL, DISLIKE; the customer's own
                // attraction is the clicked one.
                val ratingButtons = CustomerAttraction.values().map { RatingButtonUiModel(it == product.customerAttraction, it) }
                // The preview shows the first 4 specs, and the flag tells whether there are more.
                val mainData = ProductCardMainDataState(
                    product,
                    ratingButtons,
                    quantityState,
                    specs,
                    domain.userSelectedCity,
                    domain.bonusesForPurchase,
                    product.attendedForeignAgentsText,
                    specs.take(4),
                    specs.size > 4,
                    product.discountPrice,
                    domain.priceWithBonuses,
                    emptyList(),
                )
                stateHolder.handleEvent(ProductStateEvent.NewProductData(mainData, stateFlow.value, DeliveryState.Loading, ReviewListState.Loading))
                // Unavailable and where-to-buy products show the back-in-stock toggle, which needs the push setting; it is
                // read once the new content (which resets the toggle) is shown, or the setting would land before it.
                if (listOf(LocalProductState.UNAVAILABLE, LocalProductState.WHERE_TO_BUY).contains(product.state)) {
                    getNotificationSettingInfo()
                }
                // The blocks the content shows loading load now that it is shown: delivery (by the product's state),
                // reviews, other editions and the similar shelf (by the product's chgId).
                onProductStateAction(product.state)
                loadReviews()
                viewModelScope.launch { OtherEditionsUpdate(this@ProductCardViewModel, product).run() }
                viewModelScope.launch { SimilarShelfUpdate(this@ProductCardViewModel, product.chgId).run() }
            }
        }
    }

    fun onProductStateAction(state: LocalProductState) {
        val productId = productId.toString()
        // Both singles are built for every state, but they are subscribed only in the BUY and
        // ADDED_TO_CART branch.
        val singleProduct = productRepository.cacheManager.getCustomerId()
            .flatMap { customerId ->
                // The location is read when the request runs. productId, customerId and the city
                // code all go into the same request.
                val repository = productRepository.productCardRepository
                val location = cityInteractor.cityRepository.getSelectedCity()
                repository.apiRequestHelper(
                    repository.productCardApiService.getProductDeliveryInfo(productId, customerId, location.cityCode, 31, "deliveryInfoTariff")
                ).map { doc ->
                    // An option is kept only when it has a delivery date and a known delivery type
                    doc.data?.mapNotNull { dto ->
                        val deliveryDate = dto.deliveryDate
                        // An unknown id gives no type, so that option is dropped instead of
                        // failing the whole list.
                        val type = when (dto.id) {
                            "selfPoint" -> DeliveryPointType.STORE
                            "post" -> DeliveryPointType.MAIL
                            "point" -> DeliveryPointType.PICKUP
                            "courier" -> DeliveryPointType.COURIER
                            else -> null
                        }
                        if (deliveryDate != null && type != null) {
                            DeliveryType(dto.title ?: "", dto.cost?.toInt() ?: 0, dto.freeFrom?.toInt(), deliveryDate, type)
                        } else {
                            null
                        }
                    } ?: emptyList()
                }
            }
            // A failed delivery request gives no delivery types.
            .onErrorReturn { emptyList() }
        // A failed retail stats request counts as no shops anywhere.
        val retailStatsSingle = productRepository.getProductRetailStats(productId)
            .onErrorReturn { ProductRetailStats(productId, 0, 0.0, 0.0, ProductRetailStats.RetailLocation.NOWHERE) }

        when (state) {
            // This uses the plain retail stats request, without the onErrorReturn fallback, so an
            // error here reaches subscribeSingle as a failure.
            LocalProductState.WHERE_TO_BUY -> subscribeResult(
                productRepository.getProductRetailStats(productId),
                ::onRetailStatsResult
            )

            // Both sources have error fallbacks, so this zip still emits when one request fails.
            LocalProductState.BUY, LocalProductState.ADDED_TO_CART -> subscribeResult(
                Single.zip(
                    singleProduct,
                    retailStatsSingle,
                    BiFunction { delivery: List<DeliveryType>, stats: ProductRetailStats -> delivery to stats }
                ),
                ::onDeliveryResult
            )

            else -> Unit
        }
    }

    /**
     * Delivery types and retail stats arrive together; with no delivery types the block is
     * hidden, and retail stats with no shops are passed on as absent.
     */
    fun onDeliveryResult(result: Any?) {
        when (val r = result as ResultState<*>) {
            is ResultState.Loading -> stateHolder.handleEvent(ProductStateEvent.DeliveryTypesLoading)
            is ResultState.Success -> {
                val (deliveryTypes, stats) = r.value as Pair<List<DeliveryType>, ProductRetailStats>
                if (deliveryTypes.isEmpty()) {
                    stateHolder.handleEvent(ProductStateEvent.HideDeliveryTypes)
                } else {
                    val whereToBuy = RetailStatsState.Loaded(stats).takeIf { stats.retailShopCount != 0 }
                    stateHolder.handleEvent(ProductStateEvent.UpdateDeliveryTypes(deliveryTypes, whereToBuy))
                }
            }
            is ResultState.Failure -> {
                Logger.e(r.throwable)
                stateHolder.handleEvent(ProductStateEvent.HideDeliveryTypes)
            }
        }
    }

    /**
     * The card's reviews block: the first page of the product's reviews as the review list asks for it (newest
     * first), its total, and whether the user has written one (guests have none). A failure is only logged.
     */
    fun loadReviews() {
        val id = productId.toString()
        val api = resourceProvider.api
        val hasSelfReview = if (userInteractor.isAnonymous()) Single.just(false) else resourceProvider.getLikedReview(id).map { (it as List<*>).isNotEmpty() }
        val page = PagingConfig().let { api.apiRequestHelper(api.reviewsApi.getProductReviews(id, it.itemsByPage, it.initialPage, ReviewSortMode.NEW.apiValue, "productReviewUserStats,productReviewCurrentCustomerStats")) }
        Single.zip(hasSelfReview, page, BiFunction { self: Boolean, response: ApiResponse<List<ProductReviewDto>> ->
            val total = response.meta?.get(Meta::class.java, MoshiProvider.moshi)?.pagination?.total.orZero()
            ProductStateEvent.ReviewsUpdated(response.requireData().mapToReviewResult(null, null).toReviewUiModels(), total, self)
        })
            .applySchedulers()
            .doOnSubscribe { stateHolder.handleEvent(ProductStateEvent.ReviewsLoading) }
            .subscribe(stateHolder::handleEvent) { Logger.e(it) }
            .also(::addDisposable)
    }

    fun loadRecommendations() {
        subscribeResult(
            productRepository.recommendationsApiService.getRecommendationProducts(25)
                .map { products -> products.map { productRepository.createCatalogState(it) } },
            ::onRecommendationsResult
        )
    }

    /**
     * Mirrors the recommendations result into the product card shelves state. Loading only flips
     * isLoading; success replaces the whole shelf; failure keeps the products and sets the error.
     */
    fun onRecommendationsResult(result: Any?) {
        when (val r = result as ResultState<*>) {
            is ResultState.Loading -> stateFlow.update {
                it.copy(recommendationShelve = it.recommendationShelve.copy(isLoading = true))
            }
            is ResultState.Success -> stateFlow.update {
                it.copy(recommendationShelve = ProductShelfState.RecommendationProducts(r.value as List<ProductCatalogStateful>, null, false))
            }
            is ResultState.Failure -> stateFlow.update {
                // A throwable that is not a ParsedError throws ClassCastException here.
                it.copy(recommendationShelve = it.recommendationShelve.copy(error = r.throwable as ParsedError, isLoading = false))
            }
        }
    }

    fun updateWatchedProductsShelve() {
        viewModelScope.launch {
            execute(
                block = {
                    productRepository.loadRecentlyViewedProducts()
                },
                onResult = ::onWatchedProductsResult
            )
        }
    }

    /**
     * Loading only sets the flag and keeps the current list and error. Success drops the product
     * being viewed, compared by its string form.
     */
    fun onWatchedProductsResult(result: ResultState<Any?>) {
        if (result is ResultState.Loading) {
            stateFlow.update { it.copy(watchedShelve = it.watchedShelve.copy(isLoading = true)) }
        } else if (result is ResultState.Failure) {
            stateFlow.update {
                // The throwable must be a ParsedError, or the cast throws.
                it.copy(watchedShelve = it.watchedShelve.copy(error = result.throwable as ParsedError, isLoading = false))
            }
        } else if (result is ResultState.Success) {
            val newBooks = (result.value as List<ProductCatalogStateful>).filterNot { it.bkId == productId.toString() }
            stateFlow.update { it.copy(watchedShelve = ProductShelfState.WatchedProducts(newBooks, null, false)) }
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
                        type = NoAuthType.FAV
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
                        newState = localStates[productId.toString()]
                    )
                )
                stateHolder.handleEvent(
                    ProductStateEvent.AnotherProductsStatesUpdate(
                        products = localStates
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

            // Posted by onDeliveryBlockReserveClick; the fragment opens the reservation map, which
            // loads the product's shops and the product itself.
            is ProductEvent.TransferToReservations -> {
                postSingleEvents(ProductCardEffect.NavigateToReservationMap(singleEvent.reservationArgs))
            }
        }
    }

    fun sendNotificationSubscriptionResult(backInStockSelected: Boolean) {
        // Cancelling the previous job means that after rapid toggles only the latest choice
        // reaches onSuccess.
        notificationJob?.cancel(null)
        notificationJob = viewModelScope.launch {
            execute(
                block = {
                    notificationRepository.setMobilePushEnabled(backInStockSelected).await()
                },
                onResult = { PushSubscriptionResultHandler(this@ProductCardViewModel, backInStockSelected, 0)(it) }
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
        val encodePath = author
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
        subscribeResult(productRepository.getProductRetailStats(productId.toString()), ::onRetailStatsResult)
    }

    /**
     * Every ResultState maps to exactly one WhereToBuyStateUpdated event.
     */
    fun onRetailStatsResult(result: Any?) {
        when (val r = result as ResultState<*>) {
            is ResultState.Loading ->
                stateHolder.handleEvent(ProductStateEvent.WhereToBuyStateUpdated(RetailStatsState.Loading))
            is ResultState.Success -> {
                val state = RetailStatsState.Loaded(r.value as ProductRetailStats)
                stateHolder.handleEvent(ProductStateEvent.WhereToBuyStateUpdated(state))
            }
            is ResultState.Failure -> {
                // The throwable must be a ParsedError for the cast to pass; it is logged
                // before the Error state is sent.
                val error = r.throwable as ParsedError
                Logger.e(error)
                stateHolder.handleEvent(ProductStateEvent.WhereToBuyStateUpdated(RetailStatsState.Error))
            }
        }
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
        appAnalyticsManager.dispatchAction {
            val bundle = Bundle()
            MiscUtils.putNonEmptyString("content_type", "product", bundle)
            appAnalyticsManager.firebaseLogger.logEvent(bundle, "play_video")
        }
    }

    fun handleReviewPhotoClick(picture: PictureResizable) {
        // Throws ClassCastException if the screen is not in ContentState when the click arrives.
        val state = stateHolder.stateFlow.value as ProductCardState.ContentState
        val photos: List<PictureResizable> = (state.reviewPhotos as? PhotosState.Success)?.photos ?: emptyList()
        // indexOf returns -1 when the picture is not among the review photos.
        val selectedIndex = photos.indexOf(picture)
        val args = GalleryScreenArgs(
            ArrayList(photos.map { GalleryScreenArgs.Media.Picture.FromUrl(it.url, null) }),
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
