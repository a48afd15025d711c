/*
 * Defines the closed set of events that describe changes to a product's state, covering loading,
 * bookmarks, shelves, delivery types, reviews, sheet visibility and errors, with each event
 * carrying only the data that change needs. Events whose names begin with Another name the
 * affected product by a string id, while the others carry no id.
 */
package app.product.actions

import app.shelves.ProductCardShelves
import app.product.ui.DeliveryState
import app.reviewlist.ui.ReviewListState
import app.ui.list.RatingButtonUiModel
import domain.DeliveryType
import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.composables.primitive.NoAuthType
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel
import toggle.ToggleState

/**
 * Because the class is sealed, a `when` over it can be exhaustive without an else branch, so
 * adding a subclass makes every such `when` fail to compile until the new case is handled.
 */
sealed class ProductStateEvent {
    /**
     * Data objects are singletons with a readable toString, so a single instance stands for each
     * argument-free event.
     */
    data object Loading : ProductStateEvent()
    data object StopProductStateLoading : ProductStateEvent()
    data class NoAuthorizeBtmSheetVisibilityChanged(val type: NoAuthType?) : ProductStateEvent()
    data class ProductStateChanged(val newState: LocalProductState?) : ProductStateEvent()
    data class StopAnotherProductStateLoading(val productID: String) : ProductStateEvent()
    data class ProductCardShelvesUpdate(val newState: ProductCardShelves) : ProductStateEvent()
    data class WhereToBuyStateUpdated(val newState: RetailStatsState?) : ProductStateEvent()
    data object ProductStateChanging : ProductStateEvent()

    data object BookmarkLoading : ProductStateEvent()
    data object BookmarkingError : ProductStateEvent()
    data class ChangeProductBookmaking(val isBookmarked: Boolean) : ProductStateEvent()

    /**
     * This is a plain class, not a data class, so equality is by identity and two instances
     * holding an equal ToggleState are not equal.
     */
    class ProductStateUpdate(val newState: ToggleState) : ProductStateEvent()

    /**
     * When reviewsPhotosState is omitted, it defaults to PhotosState.Loading, so callers that
     * build this event before photos arrive get a loading photo state.
     */
    data class NewProductData(
        val data: ProductCardMainDataState,
        val shelves: ProductCardShelves,
        val deliveryTypeState: DeliveryState,
        val reviewsCarouselState: ReviewListState,
        val reviewsPhotosState: PhotosState = PhotosState.Loading,
    ) : ProductStateEvent()

    data class AnotherProductStateChanged(val productID: String, val newState: LocalProductState) : ProductStateEvent()
    /**
     * The map is keyed by product id, so each id maps to at most one LocalProductState.
     */
    data class AnotherProductsStatesUpdate(val products: Map<String, LocalProductState>) : ProductStateEvent()

    data class AnotherProductChangeProductBookmark(val productID: String, val isBookmarked: Boolean) : ProductStateEvent()
    data class AnotherProductBookmarkingError(val productID: String) : ProductStateEvent()
    data class AnotherProductBookmarkLoading(val productID: String) : ProductStateEvent()
    data class AnotherProductStateChanging(val productID: String) : ProductStateEvent()
    /**
     * Ids arrive as a Set, so any duplicate id appears only once.
     */
    data class AnotherProductsBookmarksUpdate(val products: Set<String>) : ProductStateEvent()

    data class DescrBtmSheetVisibilityChanged(val isVisible: Boolean) : ProductStateEvent()
    data class SpecsBtmSheetVisibilityChanged(val isVisible: Boolean) : ProductStateEvent()

    /**
     * Equality of this event falls back to Throwable's equals, which is identity by default, so
     * two separate exceptions with the same message are not equal.
     */
    data class ErrorOccurred(val throwable: Throwable) : ProductStateEvent()

    data class CityChanged(val newCity: LocationDomain) : ProductStateEvent()

    data object DeliveryTypesLoading : ProductStateEvent()
    /**
     * whereToBuyState is narrowed to the Loaded subtype, so only a loaded state or null can be
     * passed here.
     */
    data class  UpdateDeliveryTypes(
        val deliveryTypes: List<DeliveryType>,
        val whereToBuyState: RetailStatsState.Loaded?
        ) : ProductStateEvent()
    data object HideDeliveryTypes : ProductStateEvent()
    data object ReviewsLoading : ProductStateEvent()
    /**
     * totalCount is a separate field from reviews, so it can differ from reviews.size. Because
     * reviews is a mutable ArrayList, the equality of this event follows the list's contents at
     * the moment of comparison.
     */
    data class ReviewsUpdated(
        val reviews: ArrayList<ReviewUiModel>,
        val totalCount: Int,
        val hasSelfReview: Boolean,
    ) : ProductStateEvent()

    data class ReviewsPhotosUpdated(val photosState: PhotosState) : ProductStateEvent()

    data class ReviewUpdated(val review: ReviewUiModel) : ProductStateEvent()

    data class SocialRatingUpdated(val ratingButtons: List<RatingButtonUiModel>) : ProductStateEvent()
    data class VideosMuteChanged(val isVideosMuted: Boolean) : ProductStateEvent()
    /**
     * Like ProductStateUpdate, this is a plain class whose equality is identity, not the contents
     * of products.
     */
    class ProductsLoaded(val products: List<ProductCatalogStateful>) : ProductStateEvent()
}
