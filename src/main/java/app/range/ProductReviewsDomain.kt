/*
 * Holds one page of reviews with its page number. EMPTY has no reviews and page 0, and withReviews
 * swaps the list while keeping the page.
 */
package app.range

import kotlin.collections.emptyList

data class ProductReviewsDomain(
    val reviews: List<ReviewDomain>,
    val paginationInfo: PaginationInfo
) {
    /**
     * Because this is a plain class, two ProductReviewsDomain values compare equal only when they
     * share the same PaginationInfo instance.
     */
    class PaginationInfo(
        val page: Int,
    )
    companion object {
        val EMPTY = ProductReviewsDomain(emptyList(), PaginationInfo(0))
    }

    fun withReviews(reviews: ArrayList<ReviewDomain>): ProductReviewsDomain {
        return copy(reviews = reviews)
    }
}
