/*
 * Holds the product card screen state in one MutableStateFlow and turns each ProductStateEvent
 * into a new state. NewProductData, Loading and ErrorOccurred replace the whole state. Every other
 * event goes through updateState, which edits a copy of ContentState and ignores the event while
 * loading or error is shown. Events about other products go through updateCatalog, which runs one
 * list transform over the similar, recommendation and watched shelves. That transform is usually
 * modCatalogState, which touches only items with a matching bkId.
 */
package app.productcard

import app.product.actions.ProductCardState
import app.product.actions.ProductStateEvent
import app.product.ui.DeliveryState
import app.reviewlist.ui.ReviewListState
import app.shelves.ProductCardShelves
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import app.errors.ParsedError
import toggle.ToggleState

/**
 * Every write goes through MutableStateFlow.update, so events sent from different threads each
 * apply atomically to the latest state.
 */
class ProductDetailViewModel {
    /**
     * The flow begins in LoadingState, so content-only events sent before the first NewProductData
     * are dropped by updateState.
     */
    val stateFlow = MutableStateFlow<ProductCardState>(ProductCardState.LoadingState) // старт с начального состояния

    fun handleEvent(event: ProductStateEvent) {
        when (event) {
            is ProductStateEvent.NewProductData-> stateFlow.update {
                // Builds a fresh content state with both bottom sheets closed, no auth sheet, push
                // toggle not needed, videos muted and whereToBuyState cleared, so UI flags from an
                // earlier product are not carried over.
                ProductCardState.ContentState(
                    productMainData = event.data,
                    productShelves = event.shelves,
                    whereToBuyState = null,
                    deliveryState = event.deliveryTypeState,
                    reviewsState = event.reviewsCarouselState,
                    isDescrBtmSheetOpen = false,
                    isSpecsBtmSheetOpen = false,
                    authBtmSheet = null,
                    pushToggleState = ToggleState.NotNeeded.instance,
                    isVideosMuted = true,
                    reviewPhotos = event.reviewsPhotosState,
                )
            }

            is ProductStateEvent.Loading -> stateFlow.update { ProductCardState.LoadingState }

            is ProductStateEvent.ErrorOccurred -> stateFlow.update { ProductCardState.ErrorState(event.throwable as ParsedError) }

            is ProductStateEvent.ProductCardShelvesUpdate -> updateState {
                copy(productShelves = event.newState)
            }

            is ProductStateEvent.DescrBtmSheetVisibilityChanged -> updateState {
                copy(isDescrBtmSheetOpen = event.isVisible)
            }

            is ProductStateEvent.SpecsBtmSheetVisibilityChanged -> updateState {
                copy(isSpecsBtmSheetOpen = event.isVisible)
            }

            is ProductStateEvent.NoAuthorizeBtmSheetVisibilityChanged -> updateState {
                // authBtmSheet holds the event's type; null means no auth sheet is shown, which is
                // the value new product data starts with.
                copy(authBtmSheet = event.type)
            }

            is ProductStateEvent.ProductStateChanging -> updateState {
                val data = productMainData
                // Only the main product's action-loading flag changes; it stays true until
                // StopProductStateLoading clears it.
                copy(productMainData = data.copy(product = data.product.changeProductActionLoading(isLoading = true)) )
            }

            is ProductStateEvent.AnotherProductStateChanging -> updateCatalog {
                // Targets a shelf product, not the main product; the id is changed on all three
                // shelves if it appears on more than one.
                modCatalogState(event.productID) {
                    changeProductActionLoading(isLoading = true)
                }
            }

            is ProductStateEvent.ProductStateChanged -> updateState {
                // Swaps in the new product state and keeps the rest of the content state.
                copy(productMainData = productMainData.copy(product = productMainData.product.changeProductState(event.newState)))
            }

            is ProductStateEvent.AnotherProductStateChanged -> updateCatalog { modCatalogState(event.productID) { changeProductState(event.newState) } }

            is ProductStateEvent.StopProductStateLoading -> updateState {
                // Ends the loading started by ProductStateChanging, whether or not a
                // ProductStateChanged arrived in between.
                val data = productMainData
                copy(productMainData = data.copy(product = data.product.changeProductActionLoading(isLoading = false)))
            }

            is ProductStateEvent.StopAnotherProductStateLoading -> updateCatalog {
                modCatalogState(event.productID) {
                    changeProductActionLoading(isLoading = false)
                }
            }

            is ProductStateEvent.AnotherProductsStatesUpdate -> updateCatalog {
                // Every shelf item is passed to changeProductState with the entry looked up by its
                // own bkId, including items whose id has no entry in event.products.
                map { it.changeProductState(event.products[it.bkId]) }
            }

            is ProductStateEvent.BookmarkLoading -> updateState {
                val data = productMainData
                copy(productMainData = data.copy(product = data.product.changeBookmarkLoading(isLoading = true)) )
            }

            is ProductStateEvent.AnotherProductBookmarkLoading -> updateCatalog {
                modCatalogState(event.productID) {
                    changeBookmarkLoading(isLoading = true)
                }
            }

            is ProductStateEvent.BookmarkingError -> updateState {
                // A failed bookmark request only clears the loading flag; the bookmark state
                // itself keeps its old value.
                val data = productMainData
                copy(productMainData = data.copy(product = data.product.changeBookmarkLoading(isLoading = false)))
            }

            is ProductStateEvent.AnotherProductBookmarkingError -> updateCatalog {
                modCatalogState(event.productID) {
                    changeBookmarkLoading(isLoading = false)
                }
            }

            is ProductStateEvent.ChangeProductBookmaking -> updateState {
                // The bookmark flag is set straight from the event, independent of the loading
                // flag, which the matching events clear separately.
                copy(productMainData = productMainData.copy(product = productMainData.product.changeBookmarkState(event.isBookmarked)))
            }

            is ProductStateEvent.AnotherProductChangeProductBookmark -> updateCatalog {
                modCatalogState(event.productID) { changeBookmarkState(event.isBookmarked) }
            }

            is ProductStateEvent.AnotherProductsBookmarksUpdate -> updateCatalog { map { it.changeBookmarkState(it.bkId in event.products) } }

            is ProductStateEvent.CityChanged -> updateState {
                val data = productMainData
                // Only the city name is stored in productMainData; the rest of the new city object
                // is not kept.
                val city = event.newCity.cityName
                copy(productMainData = data.copy(userSelectedCity = city))
            }

            is ProductStateEvent.DeliveryTypesLoading -> updateState { copy(deliveryState = DeliveryState.Loading) }

            is ProductStateEvent.UpdateDeliveryTypes -> updateState {
                // Delivery types and their where-to-buy data arrive together inside deliveryState;
                // this is separate from the top-level whereToBuyState, which
                // WhereToBuyStateUpdated sets.
                copy(
                    deliveryState = DeliveryState.HaveData(
                        deliveryTypes = event.deliveryTypes,
                        whereToBuyState = event.whereToBuyState
                    )
                )
            }

            is ProductStateEvent.HideDeliveryTypes -> updateState {
                copy(
                    deliveryState = DeliveryState.Empty,
                )
            }

            is ProductStateEvent.ReviewsLoading -> updateState {
                copy(reviewsState = ReviewListState.Loading)
            }

            is ProductStateEvent.ReviewsUpdated -> updateState {
                copy(
                    reviewsState = ReviewListState.HasData(event.reviews, event.totalCount, event.hasSelfReview)
                )
            }

            is ProductStateEvent.ReviewUpdated -> updateState {
                // The review with the same id is replaced; other reviews and states stay.
                val reviews = reviewsState
                // If reviews are not HasData, returning this drops the update. Example: with
                // reviews [1, 2, 3] and an updated review 2, the list becomes [1, new 2, 3], and
                // totalCount and hasSelfReview stay the same.
                if (reviews is ReviewListState.HasData) copy(reviewsState = reviews.copy(reviews = reviews.reviews.map { if (it.id == event.review.id) event.review else it })) else this
            }
            is ProductStateEvent.SocialRatingUpdated -> updateState { copy(productMainData = productMainData.copy(ratingButtons = event.ratingButtons)) }
            is ProductStateEvent.WhereToBuyStateUpdated -> updateState {
                copy(
                    whereToBuyState = event.newState,
                )
            }

            is ProductStateEvent.ProductStateUpdate -> updateState {
                copy(
                    pushToggleState = event.newState
                )
            }

            is ProductStateEvent.ProductsLoaded -> updateState {
                // Other editions live on productMainData rather than in the shelves, so
                // updateCatalog never touches them.
                copy(productMainData = productMainData.copy(otherEditions = event.products))
            }

            is ProductStateEvent.VideosMuteChanged -> updateState { copy(isVideosMuted = event.isVideosMuted) }
            is ProductStateEvent.ReviewsPhotosUpdated -> updateState { copy(reviewPhotos = event.photosState) }
        }
    }

    // Applied only while content is shown; other states are left unchanged.
    fun updateState(transform: ProductCardState.ContentState.() -> ProductCardState) {
        // update can rerun its lambda if another write lands first, so transforms must have no
        // side effects; each one here only builds copies.
        stateFlow.update {
            if (it is ProductCardState.ContentState) it.transform() else it
        }
    }

    /**
     * Runs the update on each of the three shelves separately and rebuilds ProductCardShelves from
     * the results; because it goes through updateState, it does nothing unless content is shown.
     */
    fun updateCatalog(update: List<ProductCatalogStateful>.() -> List<ProductCatalogStateful>) {
        updateState {
            copy(
                productShelves = ProductCardShelves(
                    similarShelve = productShelves.similarShelve.copy(products = productShelves.similarShelve.products.update()),
                    recommendationShelve = productShelves.recommendationShelve.copy(products = productShelves.recommendationShelve.products.update()),
                    watchedShelve = productShelves.watchedShelve.copy(products = productShelves.watchedShelve.products.update()),
                )
            )
        }
    }

    /** Applies [change] to the shelf products with the given uid. */
    fun List<ProductCatalogStateful>.modCatalogState(productUid: String, change: ProductCatalogStateful.() -> ProductCatalogStateful) =
        map { if (it.bkId == productUid) it.change() else it }
}
