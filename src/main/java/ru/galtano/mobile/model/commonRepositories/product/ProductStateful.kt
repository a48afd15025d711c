package ru.galtano.mobile.model.commonRepositories.product

import catalog.PlatformAuthorDomain
import utils.orZero
import product.model.ProductDetailDomain

/**
 * A product with its basket and bookmark state, as the catalog list (ProductCatalogStateful) and
 * the product card (ProductDetailStateful) both show it.
 */
interface ProductStateful : ProductAnalyticAbstraction {
    val state: LocalProductState
    val bookmarkState: LocalBookmarkState
    val isProductActionLoading: Boolean
    val isBookmarkLoading: Boolean
    val originalState: LocalProductState
    val authors: List<PlatformAuthorDomain>
    val authorsShortNames: String
    val authorsFullNames: String
    val firebaseProductRating: String?
    val categoryName: String?
    val chgId: String
    val bkId: String
    val title: String
    val mainPicUrl: String
    val normalPrice: Int
    val discountPrice: Int
    val series: List<ProductDetailDomain.SeriesItem>?
    val isBestseller: Boolean
    val isNovelty: Boolean
    val publisherName: String?
    val publishingYear: String?

    /** In stock for delivery: the catalogue's own state, before the basket, is BUY. */
    val isAvailable: Boolean get() = originalState == LocalProductState.BUY

    val isBookmarked: Boolean get() = bookmarkState == LocalBookmarkState.IN_BOOKMARKS
    val isPreorder: Boolean get() = state == LocalProductState.PREORDER
    val isUnavailable: Boolean get() = state == LocalProductState.UNAVAILABLE
    val isShopsOnly: Boolean get() = state == LocalProductState.WHERE_TO_BUY
    val bkIdIntOrZero: Int get() = bkId.toIntOrNull().orZero()

    // Each returns the same instance when nothing changes, as ProductDomain does.
    fun changeProductActionLoading(isLoading: Boolean): ProductStateful
    fun changeBookmarkLoading(isLoading: Boolean): ProductStateful
    /** Applying a bookmark result also ends its loading state. */
    fun changeBookmarkState(isBookmarked: Boolean): ProductStateful
    /** A null state restores originalState; any actual change also clears the action loading flag. */
    fun changeProductState(newState: LocalProductState? = null): ProductStateful
}

