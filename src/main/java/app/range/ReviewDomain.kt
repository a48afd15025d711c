/*
 * Holds one review with its author, vote counts and flags, creation time, publication status,
 * optional product, rating and image strings.
 */
package app.range

import app.core2.MoscowDate
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

data class ReviewDomain(
    val id: String,
    val author: Author,
    val review: String,
    val likes: Int,
    val dislikes: Int,
    val isLiked: Boolean,
    val isDisliked: Boolean,
    val createdAt: MoscowDate,
    val status: PublicationStatus,
    val product: ProductDomain?,
    val rate: Int,
    val imageList: List<String>
) {
    /**
     * Returns a copy with an empty image list; the original review keeps its images.
     */
    fun withoutImages(): ReviewDomain {
        return this.copy(imageList = emptyList())
    }

    // The id is accepted but not kept.
    class Author(id: String, val name: String, val lastName: String)
}
