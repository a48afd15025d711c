/*
 * Combines a catalog product entity with local purchase and bookmark state and loading flags for a
 * product card, passing most entity fields straight through the ProductStateful properties. The
 * change methods return this or a copy and never mutate, so callers must keep the returned value.
 * Loading flags are set by the caller and cleared when the matching state change arrives.
 */
package ru.galtano.mobile.model.commonRepositories.product

import catalog.PlatformAuthorDomain
import catalog.Rating
import picture.ImageSourceKind
import picture.PictureResizable
import utils.orZero
import product.model.ProductCatalogDomain
import product.model.ProductDetailDomain

/**
 * Для карточки товара
 * */
data class ProductCatalogStateful(
    override val state: LocalProductState,
    override val bookmarkState: LocalBookmarkState,
    override val isProductActionLoading: Boolean = false,
    override val isBookmarkLoading: Boolean = false,
    private val entity: ProductCatalogDomain,
) : ProductStateful {
    /**
     * Rebuilds the nested entity and rating copies, changing only the attraction rate; state and
     * loading flags stay as they are.
     */
    fun updateCustomerAttraction(newAttraction: CustomerAttraction?): ProductCatalogStateful = copy(
        entity = entity.copy(
            rating = entity.rating.copy(
                customerProductAttractionRate = newAttraction?.rate.orZero(),
            ),
        ),
    )

    override val authors: List<PlatformAuthorDomain>
        get() = entity.authors

    override val authorsShortNames: String
        get() = entity.authors
            .let { authors ->
                if (authors.size > 1) {
                    // With two or more authors, each becomes the first letter of the first name, a
                    // dot and the last name (just the last name if the first name is empty), joined by ", ".
                    authors.joinToString(", ") { author ->
                        author.firstName.firstOrNull()?.let { "$it. " }.orEmpty() + author.lastName
                    }
                } else {
                    // With one author this is the full name; with none it is null, which the
                    // trailing orEmpty turns into an empty string.
                    authors.firstOrNull()?.fullName
                }
            }.orEmpty()

    override val authorsFullNames: String
        get() = entity.authors.joinToString(", ") { it.fullName }

    override val originalState: LocalProductState get() =
        entity.originalState.toLocalProductState()

    val binding: String?
        get() = entity.binding

    val rating: Rating
        get() = entity.rating

    val customerAttraction: CustomerAttraction?
        get() = CustomerAttraction.fromInt(entity.rating.customerAttraction)

    // null, если рейтинг не показывается
    override val firebaseProductRating: String?
        get() = rating.average().takeIf { rating.isVisible }?.toString()

    override val categoryName: String?
        get() = entity.category?.title

    override val chgId: String
        get() = entity.id

    override val bkId: String
        get() = entity.bkId

    override val title: String
        get() = entity.title

    override val mainPicUrl: String
        get() = entity.imageUrl

    /**
     * The picture id is the URL's hash code as text, so two cards with the same URL get the same
     * id.
     */
    val mainPicture: PictureResizable
        get() = PictureResizable(mainPicUrl.hashCode().toString(), mainPicUrl, ImageSourceKind.CHG)

    override val normalPrice: Int
        get() = entity.normalPrice

    override val discountPrice: Int
        get() = entity.discountPrice

    /**
     * The catalog entity carries no series data, so this is always null here.
     */
    override val series: List<ProductDetailDomain.SeriesItem>?
        get() = null

    override val isBestseller: Boolean
        get() = entity.isBestseller

    override val isNovelty: Boolean
        get() = entity.isNovelty

    override val publisherName: String?
        get() = entity.publisher?.title

    override val publishingYear: String?
        get() = entity.publishingYear

    val quantity: Int
        get() = entity.quantity

    val description: String
        get() = entity.description

    val startSaleDesc: String?
        get() = entity.startSaleDesc

    /**
     * onSale wins over all other badges and is not affected by excludedStates.
     */
    fun badgeState(excludedStates: Set<ProductBadgeState> = emptySet()): BadgeState? {
        if (entity.onSale) return BadgeState.Discounted

        return when {
            // The order of the branches sets the priority: preorder, then bestseller, then
            // novelty. An excluded state falls through, so a bestseller novelty with BESTSELLER
            // excluded gets NOVELTY.
            entity.isPreorder && ProductBadgeState.PREORDER !in excludedStates -> ProductBadgeState.PREORDER
            entity.isBestseller && ProductBadgeState.BESTSELLER !in excludedStates -> ProductBadgeState.BESTSELLER
            entity.isNovelty && ProductBadgeState.NOVELTY !in excludedStates -> ProductBadgeState.NOVELTY
            else -> null
        }
            ?.let(BadgeState::RealizationType)
    }

    /**
     * Returns the same instance when the flag already matches.
     */
    override fun changeProductActionLoading(isLoading: Boolean): ProductCatalogStateful =
        if (isProductActionLoading == isLoading) this else copy(isProductActionLoading = isLoading)

    override fun changeBookmarkLoading(isLoading: Boolean): ProductCatalogStateful =
        if (isBookmarkLoading == isLoading) this else copy(isBookmarkLoading = isLoading)

    /**
     * If the bookmark state is unchanged, only the loading flag is cleared. Otherwise the new
     * state is set and loading is cleared in a single copy.
     */
    override fun changeBookmarkState(isBookmarked: Boolean): ProductCatalogStateful =
        if (this.isBookmarked == isBookmarked) changeBookmarkLoading(false) else copy(
            bookmarkState = if (isBookmarked) LocalBookmarkState.IN_BOOKMARKS else LocalBookmarkState.NOT_IN_BOOKMARKS,
            isBookmarkLoading = false,
        )

    /**
     * A null newState restores originalState. A real change also clears the action loading flag,
     * but an unchanged state returns this with the flag left as is.
     */
    override fun changeProductState(newState: LocalProductState?): ProductCatalogStateful {
        val targetState = newState ?: originalState
        return if (state == targetState) this else copy(state = targetState, isProductActionLoading = false)
    }

    companion object {
        /**
         * A fixed sample for previews, built from ProductCatalogDomain.SAMPLE with both loading
         * flags at their false defaults.
         */
        val previewObject = ProductCatalogStateful(
            state = LocalProductState.BUY,
            bookmarkState = LocalBookmarkState.IN_BOOKMARKS,
            entity = ProductCatalogDomain.SAMPLE,
        )
    }
}
