/*
 * Drives a product card screen by loading one product, reducing the results into actions for a
 * ViewStateDispatcher, and turning bus events into more actions or navigation. Creation starts the
 * card request and the similar-products request in parallel. A successful card result dispatches
 * the main content and then starts the reviews and store-availability requests. Similar products
 * pass through a BehaviorSubject, so the content snapshot can read the latest value and onAttach
 * can forward later changes. Product and reservation events are routed through
 * postStateForProduct, which picks one of two actions depending on whether the event's product id
 * equals this card's productId.
 */
package ru.galtano.mobile.ui.featureScreens.product

import analytics.AppAnalyticsManager
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import base.ReservationEvent
import blocks.SecondaryBlockState
import bus.SingleEventBus
import common.FeatureFlagsManager
import common.RequestResult
import common.lazyNavArgs
import config.AppConfig
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import livedata.SingleLiveEvent
import logging.Logger
import productcard.ProductCardAction
import productcard.ProductCardNavigation
import productcard.ProductCardState
import productcard.SimilarRequestState
import productcard.StoreAvailability
import productdata.Characteristic
import productevents.ProductEvent
import productmodel.LocalProductState
import productmodel.Reaction
import productscreen.ProductCardArgs
import productscreen.ReviewsErrorHandler
import productscreen.ReviewsStateCombiner
import productscreen.ReviewsSubscribeHandler
import productscreen.ReviewsSuccessHandler
import productscreen.StorePointsResultHandler
import productscreen.UserReviewMapper
import productscreen.ViewStateDispatcher
import productview.AvailabilityStatus
import productview.ReviewsBlockState
import reactions.ReactionOption
import repository.CustomerAttractionManager
import repository.ProductRepository
import reviews.ReviewsRepository
import ru.galtano.mobile.ui.composables.primitive.ProductActionType
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderArgs
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import app.errors.ParsedError
import user.UserInteractor

class ProductCardViewModel(
    savedState: SavedStateHandle,
    val repository: ProductRepository,
    val appConfig: AppConfig,
    val reviewsRepository: ReviewsRepository,
    val userInteractor: UserInteractor,
    val appAnalyticsManager: AppAnalyticsManager,
    val dispatcher: ViewStateDispatcher,
    val featureFlagsManager: FeatureFlagsManager,
    eventBus: SingleEventBus,
    singleLiveEvent: SingleLiveEvent,
    customerAttractionManager: CustomerAttractionManager,
    productRepository: ProductRepository
) : BaseViewModel<ProductCardNavigation>(
    savedState,
    productRepository,
    eventBus,
    singleLiveEvent,
    userInteractor,
    appAnalyticsManager,
    customerAttractionManager
) {
    val args: ProductCardArgs by lazyNavArgs()
    /**
     * Read once from the navigation arguments and used as the key for every repository call and
     * event comparison in this class.
     */
    val productId: Int = args.productId


    /**
     * Starts as NotAnswered and holds the latest similar-products result, so loadProductDetails
     * can read it synchronously and onAttach can replay it.
     */
    val similarProductsState: BehaviorSubject<SimilarRequestState> =
        BehaviorSubject.createDefault<SimilarRequestState>(SimilarRequestState.NotAnswered)

    var reviewsDisposable: Disposable? = null

    /**
     * Both requests start at construction, before any view is attached, so their results may
     * arrive in either order.
     */
    init {
        loadProductDetails()
        loadSimilarProducts()
    }

    /**
     * skipWhile checks each emission against the similarState already inside a Loaded state.
     * Because the BehaviorSubject replays its current value on subscribe, an unchanged value is
     * not dispatched twice. Once one value differs, skipWhile stops checking and every later value
     * is dispatched.
     */
    override fun onAttach() {
        similarProductsState
            .skipWhile { it == (dispatcher.state.value as? ProductCardState.Loaded)?.similarState }
            .doOnNext { dispatcher.dispatch(ProductCardAction.SimilarProducts(state = it)) }
            .subscribe()
            .autoDispose()
    }

    /**
     * Reacts to product events from the shared bus. Each branch only dispatches actions or
     * navigates, and unknown event types are ignored.
     */
    override fun handleProductEvent(singleEvent: ProductEvent) {
        when (singleEvent) {
            is ProductEvent.Loaded ->
                postStateForProduct(
                    forProductId = singleEvent.product.id,
                    ifSameProduct = ProductCardAction.Reset,
                    elseProduct = ProductCardAction.ProductLoaded(product = singleEvent.product)
                )

            is ProductEvent.Failed ->
                postStateForProduct(
                    forProductId = singleEvent.product.id,
                    ifSameProduct = ProductCardAction.Loading,
                    elseProduct = ProductCardAction.Failed(
                        product = singleEvent.product,
                    )
                ).also {
                    // The message is shown for every Failed event, whichever branch
                    // postStateForProduct took.
                    navigate(ProductCardNavigation.Message(text = "Что-то пошло не так"))
                }

            is ProductEvent.Reloaded -> postStateForProduct(
                forProductId = singleEvent.product.id,
                ifSameProduct = ProductCardAction.InFavorites(isFavorite = singleEvent.product.isFavorite),
                elseProduct = ProductCardAction.ExternalProductEdited(product = singleEvent.product)
            )

            is ProductEvent.FavoriteToggled -> {
                // The event carries the whole favorites id list, so membership of this card's id
                // decides its own favorite flag before the full list is dispatched.
                val isInFavorites = singleEvent.ids.contains(productId)
                dispatcher.dispatch(ProductCardAction.InFavorites(isFavorite = isInFavorites))
                dispatcher.dispatch(ProductCardAction.FavoriteIds(favorites = singleEvent.ids))
            }

            is ProductEvent.Tapped ->
                dispatcher.dispatch(ProductCardAction.Tab(ProductActionType.FAV))
            else -> Unit
        }
    }

    /**
     * Maps reservation events to card actions or navigation. Several branches use
     * postStateForProduct, so the same event type means different actions for this product and for
     * other products.
     */
    override fun handleReservationEvent(singleEvent: ReservationEvent) {
        when (singleEvent) {
            is ReservationEvent.Pick ->
                navigate(ProductCardNavigation.ReservationPick)

            is ReservationEvent.Created -> postStateForProduct(
                forProductId = singleEvent.product.id,
                ifSameProduct = ProductCardAction.ReservationState,
                elseProduct = ProductCardAction.ReservationCreated(product = singleEvent.product)
            )

            is ReservationEvent.Edited -> postStateForProduct(
                forProductId = singleEvent.product.id,
                ifSameProduct = ProductCardAction.ReservationMatched(product = singleEvent.product),
                elseProduct = ProductCardAction.ReservationEdited(product = singleEvent.product)
            )

            is ReservationEvent.Failed -> postStateForProduct(
                forProductId = singleEvent.product.id,
                ifSameProduct = ProductCardAction.ReservationReset,
                elseProduct = ProductCardAction.ReservationFailed(
                    product = singleEvent.product,
                )
            ).also {
                navigate(ProductCardNavigation.Message(text = "Что-то пошло не так"))
            }

            is ReservationEvent.Listed -> {
                // Only the first reservation whose id equals productId is matched. The whole list
                // is still dispatched afterwards, even when nothing matched.
                val matched = singleEvent.reservations.firstOrNull { it.id == productId }
                matched?.let { dispatcher.dispatch(ProductCardAction.ReservationMatched(product = it)) }
                dispatcher.dispatch(ProductCardAction.ReservationList(reservations = singleEvent.reservations))
            }

            is ReservationEvent.ReactionsUpdated -> {
                // Without a Loaded state that has content there are no options to update, so the
                // event is dropped.
                val options = (dispatcher.state.value as? ProductCardState.Loaded)?.content?.reactions ?: return
                // Entries are pairs of an id string and a reaction, so productId is compared as a
                // string. When no entry matches, selected is null and no option holding a reaction
                // value stays selected.
                val selected = singleEvent.reactions.firstOrNull { it.first == productId.toString() }?.second
                val updatedOptions = options.map { it.copy(isSelected = it.reaction == selected) }
                dispatcher.dispatch(ProductCardAction.ReactionOptions(options = updatedOptions))
            }

            is ReservationEvent.Opened -> {
                dispatcher.dispatch(ProductCardAction.Tab(ProductActionType.RESERVATION))
            }

            is ReservationEvent.Selected -> {
                // The selected product is converted into the preorder screen's own argument type
                // before navigating.
                val preorderArgsArgs = PreorderArgs(
                    PreorderProduct.from(singleEvent.product)
                )
                navigate(ProductCardNavigation.PreorderScreen(args = preorderArgsArgs))
            }

            is ReservationEvent.MapRequested -> {
                // The card state is reset or failed before navigating away, using the same action
                // pair as ReservationEvent.Failed.
                postStateForProduct(
                    forProductId = singleEvent.product.id,
                    ifSameProduct = ProductCardAction.ReservationReset,
                    elseProduct = ProductCardAction.ReservationFailed(product = singleEvent.product)
                )
                // The feature flag decides between the two map destinations, and both receive the
                // same args.
                if (featureFlagsManager.isEnabled(MAP_V2_ENABLED_FLAG)) {
                    navigate(ProductCardNavigation.MapV2(args = singleEvent.args))
                } else {
                    navigate(ProductCardNavigation.Map(args = singleEvent.args))
                }
            }

            else -> Unit
        }
    }


    /**
     * Example: with productId 42, an event for product 42 dispatches ifSameProduct, while an event
     * for product 17 dispatches elseProduct. Exactly one action is dispatched per call.
     */
    fun postStateForProduct(
        forProductId: Int,
        ifSameProduct: ProductCardAction,
        elseProduct: ProductCardAction
    ) {
        val action = if (forProductId == productId) ifSameProduct else elseProduct
        dispatcher.dispatch(action)
    }

    /**
     * Requests the card and reduces a Success into one ContentLoaded action. It then starts the
     * reviews requests and the store lookup, and maps Loading and Error results to their own
     * actions.
     */
    fun loadProductDetails() {
        repository.getProductCard(productId.toString())
            .doOnSuccess { data ->
                try {
                    // Analytics runs inside doOnSuccess. The catch keeps an exception there from
                    // turning the successful load into an error.
                    appAnalyticsManager.logProductOpened(data.product, args.source, args.position)
                } catch (e: Throwable) {
                    Logger.error(e)
                }
            }
            .subscribeWithHandler { result ->
                if (result is RequestResult.Success) {
                    val data = result.data
                    val product = data.product
                    // A code characteristic built from bookId, when present, is placed first.
                    // Entries named ISBN are copied with isCopyable set.
                    val characteristics = buildList {
                        product.remoteProduct.orsProduct?.bookId?.let {
                            add(Characteristic(name = "Код", isCopyable = true, value = it.toString()))
                        }
                        addAll(data.characteristics.map { if (it.name == "ISBN") it.copy(isCopyable = true) else it })
                    }
                    // The main contributor, if non-null, is appended after the other contributors.
                    val contributors = product.contributors + listOfNotNull(product.mainContributor)
                    // A preorder always wins over stock. Otherwise, stock 7 gives Many, 2 to 5
                    // give Few, 1 gives Last, and 0 gives Expected or Absent depending on
                    // isExpected.
                    val availability = if (product.isPreorder) {
                        AvailabilityStatus.Preorder(product.preorderDate)
                    } else {
                        val stockCount = product.stockCount
                        when {
                            stockCount > 5 -> AvailabilityStatus.Many
                            stockCount > 1 -> AvailabilityStatus.Few
                            stockCount == 1 -> AvailabilityStatus.Last
                            product.isExpected -> AvailabilityStatus.Expected
                            else -> AvailabilityStatus.Absent
                        }
                    }
                    val labels = product.labels.filter { it.isVisible }.map { it.text }
                    // The three options keep a fixed order, and only the one equal to
                    // product.reaction is marked selected.
                    val reactions = listOf(
                        ReactionOption(product.reaction == Reaction.LIKE, Reaction.LIKE),
                        ReactionOption(product.reaction == Reaction.NEUTRAL, Reaction.NEUTRAL),
                        ReactionOption(product.reaction == Reaction.DISLIKE, Reaction.DISLIKE)
                    )
                    // characteristics.take(4) is the collapsed preview, and the next flag marks
                    // overflow. With 6 characteristics the preview holds 4 and the flag is true;
                    // with 4, the flag is false.
                    val content = ProductCardState.Content(
                        product,
                        data.rating,
                        reactions,
                        contributors,
                        availability,
                        characteristics,
                        data.description,
                        data.votesCount,
                        labels,
                        characteristics.take(4),
                        characteristics.size > 4,
                        product.reviewsCount
                    )
                    // Takes whatever similar-products result exists at this moment. Results that
                    // arrive later reach the screen through the onAttach subscription.
                    val similarState = similarProductsState.value ?: SimilarRequestState.NotAnswered
                    dispatcher.dispatch(
                        ProductCardAction.ContentLoaded(
                            content,
                            similarState,
                            ReviewsBlockState.Loading,
                            SecondaryBlockState.Loading
                        )
                    )
                    // Store information is requested only after the content action, so the store
                    // actions apply on top of the loaded content.
                    updateLocalProductState(product.localState)

                    // Guests skip the user-review request and get a ready false, so the zip still
                    // needs only the public reviews.
                    val hasUserReview = if (userInteractor.isGuest()) {
                        Single.just(false)
                    } else {
                        reviewsRepository.getUserReview(productId.toString()).map(UserReviewMapper)
                    }
                    // zip emits only after both requests succeed. An error from either one goes to
                    // ReviewsErrorHandler.
                    Single.zip(
                        hasUserReview,
                        reviewsRepository.getReviews(productId.toString()),
                        BiFunction(ReviewsStateCombiner)
                    )
                        .doOnSubscribe(ReviewsSubscribeHandler(this))
                        .subscribe(ReviewsSuccessHandler(this), ReviewsErrorHandler)
                        .autoDispose()
                }
                if (result is RequestResult.Loading) {
                    dispatcher.dispatch(ProductCardAction.ContentLoading)
                }
                if (result is RequestResult.Error) {
                    val error = result.error as ParsedError
                    Logger.error(error)
                    dispatcher.dispatch(ProductCardAction.ContentFailed(error = error))
                }
            }
    }

    /**
     * doOnSubscribe resets the subject to NotAnswered on each new request. After that, Success
     * publishes the list with duplicates removed and Error publishes Failed. Other results leave
     * the subject unchanged.
     */
    fun loadSimilarProducts() {
        repository.getSimilarProducts(productId.toString())
            .doOnSubscribe { similarProductsState.onNext(SimilarRequestState.NotAnswered) }
            .subscribeWithHandler { response ->
                if (response is RequestResult.Success) {
                    similarProductsState.onNext(SimilarRequestState.Answered(response.data.distinct()))
                }
                if (response is RequestResult.Error) {
                    similarProductsState.onNext(SimilarRequestState.Failed(response.error as ParsedError))
                }
            }
    }

    /**
     * Chooses store requests by the ordinal of the local product state. Ordinals 0 and 1 combine
     * reservation types with store points, ordinal 6 only fetches store points, and any other
     * ordinal requests nothing.
     */
    fun updateLocalProductState(localProductState: LocalProductState) {
        val productId = productId
        val reservationTypes = repository.getReservationTypes(productId.toString())
        val storePoints = repository.getStorePoints(productId.toString())

        when (localProductState.ordinal) {
            0, 1 -> {
                // Both requests are zipped, so neither StoresLoaded nor StoresFailed is dispatched
                // until the combined result is known.
                Single
                    .zip(reservationTypes, storePoints, BiFunction(TypesRetailCombiner))
                    .subscribeWithHandler { result ->
                        if (result is RequestResult.Loading) {
                            dispatcher.dispatch(ProductCardAction.StoresLoading)
                        }
                        if (result is RequestResult.Success) {
                            val (types, storePoints) = result.data
                            // Минимальный срок по точкам и признак того, что сроки различаются
                            var minReserveDays: Int? = storePoints.firstOrNull()?.reserveDays
                            var hasDifferentReserveDays = false
                            for (point in storePoints.items) {
                                if (!hasDifferentReserveDays && point.reserveDays != minReserveDays) {
                                    hasDifferentReserveDays = true
                                }
                                if (point.reserveDays < (minReserveDays ?: Int.MAX_VALUE)) {
                                    minReserveDays = point.reserveDays
                                }
                            }
                            val cityId = storePoints.firstOrNull()?.city?.id
                            var availability: StoreAvailability.Summary? = null
                            // A summary exists only when the first point supplies both reserve
                            // days and a city, so an empty point list dispatches StoresLoaded with
                            // a null availability.
                            if (minReserveDays != null && cityId != null) {
                                // The third argument is true when the first point's city differs
                                // from the app's current city.
                                availability = StoreAvailability.Summary(
                                    storePoints.size,
                                    minReserveDays,
                                    cityId != appConfig.currentCity().id,
                                    hasDifferentReserveDays
                                )
                            }
                            dispatcher.dispatch(ProductCardAction.StoresLoaded(types, availability))
                        }
                        if (result is RequestResult.Error) {
                            Logger.error(result.error as ParsedError)
                            dispatcher.dispatch(ProductCardAction.StoresFailed)
                        }
                    }
            }

            6 -> {
                // This branch hands the result to StorePointsResultHandler instead of building a
                // summary here.
                repository.getStorePoints(productId.toString())
                    .subscribeWithHandler(StorePointsResultHandler(this))
            }

            else -> Unit
        }
    }

    private companion object {
        /**
         * Feature flag key that sends map requests to the MapV2 destination when enabled.
         */
        const val MAP_V2_ENABLED_FLAG = "map_v2_enabled_Android"
    }
}
