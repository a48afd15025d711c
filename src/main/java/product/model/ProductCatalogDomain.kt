/*
 * Defines the product record used for catalog entries: prices, stock, flags, rating, publisher,
 * category, and a sale state. The only derived value is isPreorder, set once from originalState.
 * SAMPLE provides a fixed, fully populated instance.
 */
package product.model

import catalog.PlatformAuthorDomain
import catalog.ProductCategoryDomain
import catalog.PublisherDomain
import catalog.Rating

data class ProductCatalogDomain(
    val id: String,
    val bkId: String,
    val bkCode: String,
    val title: String,
    val authors: List<PlatformAuthorDomain>,
    val discountPrice: Int,
    val normalPrice: Int,
    val discountPercent: String,
    val quantity: Int,
    val rating: Rating,
    val isBestseller: Boolean,
    val isNovelty: Boolean,
    val imageUrl: String,
    val onSale: Boolean,
    val originalState: OriginalState,
    val category: ProductCategoryDomain?,
    val publisher: PublisherDomain?,
    val publishingYear: String?,
    val description: String,
    val startSaleDesc: String?,
    val binding: String?,
) {
    /**
     * Set when the object is built, so it stays consistent with originalState. Because it is
     * declared in the body, it is left out of equals, hashCode and copy. A copy with a new
     * originalState gets its own recomputed value.
     */
    val isPreorder: Boolean = originalState == OriginalState.PREORDER

    companion object {
        /**
         * Shared, fixed instance with blank ids and urls. Its discountPrice of 900 against
         * normalPrice of 1000 is not reflected in discountPercent, which is left empty.
         */
        val SAMPLE = ProductCatalogDomain(
            id = "",
            bkId = "",
            bkCode = "",
            title = "Вечная весна",
            authors = listOf(PlatformAuthorDomain("", "Егор", "Летов", "", "", false)),
            discountPrice = 900,
            normalPrice = 1000,
            discountPercent = "",
            quantity = 2,
            rating = Rating.EMPTY,
            isBestseller = false,
            isNovelty = false,
            imageUrl = "",
            onSale = false,
            originalState = OriginalState.BUY,
            category = ProductCategoryDomain.EMPTY,
            publisher = PublisherDomain.EMPTY,
            publishingYear = "1984",
            description = "",
            startSaleDesc = null,
            binding = "Твёрдая обл",
        )
    }
}
