/*
 * Holds one product card as an immutable value that combines catalog data with per-screen UI state
 * (cart state, bookmark state, loading flags, customer rating). Every change method returns a new
 * copy made by the data class copy, or the same instance when nothing would change, so callers
 * must keep the returned object. The original state and original rating fields are the baselines
 * that the change methods fall back to when given null, letting a screen undo a local change.
 * Derived properties turn raw fields into display values such as badges, author strings and weight
 * in kilograms.
 */
package ru.galtano.mobile.model.commonRepositories.product

import category.Category
import app.core2.MoscowDate
import domain.AuthorProductCardDomain
import domain.RatingStatsDomain
import utils.orZero
import app.product.toDomain
import picture.PictureResizable
import ru.galtano.mobile.model.remoteDataModels.product.ProductDto
import app.domain.SeriesDomain

data class ProductDomain(
    val state: LocalProductState,
    val bookmarkState: LocalBookmarkState,
    val isProductActionLoading: Boolean = false,
    val isBookmarkLoading: Boolean = false,
    val originalProductState: LocalProductState,
    val originalCustomerAttractionRating: Int?,
    val id: Int,
    val orsBookId: Int?,
    val code: String,
    val goodsType: GoodsType,
    val normalPrice: Int,
    val discountPrice: Int,
    val quantity: Int,
    val mainPicture: PictureResizable?,
    val additionalPictureList: List<PictureResizable>,
    val title: String,
    val shareUrl: String,
    val lastReleaseDate: MoscowDate?,
    val category: Category?,
    val series: List<SeriesDomain>?,
    val publishingHouse: String?,
    val weight: Int?,
    val authors: List<AuthorProductCardDomain>,
    val attendedForeignAgents: String,
    val description: String,
    val isBestseller: Boolean,
    val isNovelty: Boolean,
    val isAvailable: Boolean,
    val ageLimit: Int,
    val preorderDate: MoscowDate?,
    val ratingStats: RatingStatsDomain?,
    val customerAttractionRating: Int?,
    val onSale: Boolean,
    val productStats: ProductStats?
) : ProductAnalyticAbstraction {

    val isUnavailable: Boolean
        get() = state == LocalProductState.UNAVAILABLE

    val isShopsOnly: Boolean
        get() = state == LocalProductState.WHERE_TO_BUY

    val isPreorder: Boolean
        get() = state == LocalProductState.PREORDER

    /**
     * WHERE_TO_BUY counts as deliverable together with BUY and ADDED_TO_CART. PREORDER,
     * UNAVAILABLE and any other state give false.
     */
    val isDeliveryPossible: Boolean
        get() = when (state) {
            LocalProductState.BUY,
            LocalProductState.ADDED_TO_CART,
            LocalProductState.WHERE_TO_BUY -> true

            else -> {
                false
            }
        }


    val isBookmarked: Boolean
        get() = bookmarkState == LocalBookmarkState.IN_BOOKMARKS


    /**
     * The branches are checked in priority order, so only one badge is returned. onSale wins first
     * and cannot be excluded. For example, a bestseller preorder with PREORDER excluded gives the
     * BESTSELLER badge. Null means no badge applies.
     */
    fun badgeState(excludedStates: Set<ProductBadgeState> = emptySet()): BadgeState? = when {
        onSale -> BadgeState.Discounted
        isPreorder && !excludedStates.contains(ProductBadgeState.PREORDER) ->
            BadgeState.RealizationType(ProductBadgeState.PREORDER)

        isBestseller && !excludedStates.contains(ProductBadgeState.BESTSELLER) -> BadgeState.RealizationType(
            ProductBadgeState.BESTSELLER
        )

        isNovelty && !excludedStates.contains(ProductBadgeState.NOVELTY) -> BadgeState.RealizationType(
            ProductBadgeState.NOVELTY
        )

        else -> null
    }

    fun changeBookmarkLoading(isLoading: Boolean): ProductDomain {
        if (isBookmarkLoading == isLoading) return this
        return copy(
            isBookmarkLoading = isLoading
        )
    }

    fun changeBookmarkState(isBookmarked: Boolean): ProductDomain {
        // If the bookmark is already in the requested state, only the loading flag is cleared. A
        // finished request therefore always stops the spinner.
        if (this.isBookmarked == isBookmarked) return changeBookmarkLoading(false)
        return copy(
            bookmarkState = if (isBookmarked) {
                LocalBookmarkState.IN_BOOKMARKS
            } else {
                LocalBookmarkState.NOT_IN_BOOKMARKS
            },
            isBookmarkLoading = false
        )
    }

    val bkId: String
        get() = id.toString()

    fun changeProductActionLoading(isLoading: Boolean): ProductDomain {
        if (isProductActionLoading == isLoading) return this
        return copy(
            isProductActionLoading = isLoading
        )
    }

    /**
     * A null argument restores originalProductState. When the state already matches the target,
     * this is returned unchanged, so isProductActionLoading is not reset in that case.
     */
    fun changeProductState(newState: LocalProductState? = null): ProductDomain {
        val targetState = newState ?: originalProductState
        if (state == targetState) return this
        return copy(
            state = targetState,
            isProductActionLoading = false
        )
    }

    /**
     * A null attraction resets the rating to originalCustomerAttractionRating instead of clearing
     * it.
     */
    fun updateCustomerAttraction(newAttraction: CustomerAttraction?): ProductDomain {
        return newAttraction?.let { copy(customerAttractionRating = it.rate) }
            ?: copy(customerAttractionRating = originalCustomerAttractionRating)
    }

    /**
     * Maps the numeric rating into three buckets: 4–5 is LIKE, 2–3 is NEUTRAL and 1 is DISLIKE.
     * Null, 0 or any value above 5 gives null.
     */
    val customerAttractionRatingNormalized: CustomerAttraction?
        get() = when (customerAttractionRating) {
            4, 5 -> CustomerAttraction.LIKE
            3, 2 -> CustomerAttraction.NEUTRAL
            1 -> CustomerAttraction.DISLIKE
            else -> null
        }

    val mainPictureUrl: String
        get() = mainPicture?.url.orEmpty()

    /**
     * Uses the default ", " separator of joinToString and gives an empty string when there are no
     * authors.
     */
    val productAuthorsStr: String
        get() = authors.joinToString { it.fullName }

    /**
     * With two or more authors, each becomes name plus surname initial, e.g. "Anna K., Boris L.".
     * A single author keeps the full name, and no authors gives an empty string.
     */
    val productAuthorsShortNames: String
        get() = if (authors.size > 1) {
            authors.joinToString(separator = ", ") { "${it.name} ${it.firstSurnameLetter}." }
        } else {
            authors.firstOrNull()?.fullName.orEmpty()
        }

    /**
     * A null weight is treated as 0. A weight of 1500 gives 1.5f.
     */
    val weightInKilos: Float
        get() = weight.orZero() / 1000.0f

    class ProductStats(
        val purchased: Int?,
        val reviewTotal: Int?
    )

    companion object {

        /**
         * Builds a sample product by converting the DTO preview object, passing null for both
         * extra conversion arguments.
         */
        fun previewObject() = ProductDto.previewObject().toDomain(null, null)
    }
}
