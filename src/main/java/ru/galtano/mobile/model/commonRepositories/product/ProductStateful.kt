package ru.galtano.mobile.model.commonRepositories.product

import catalog.PlatformAuthorDomain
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
}
