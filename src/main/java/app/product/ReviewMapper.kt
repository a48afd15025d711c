/*
 * Converts a page of review DTOs into the domain result. Each DTO becomes a ReviewDomain with its
 * author, counters, vote flags, publication status, product and image sources, and the list is
 * wrapped with pagination info built from total.
 */
package app.product

import app.range.ProductReviewsDomain
import app.range.PublicationStatus
import app.range.ReviewDomain
import utils.ArrayUtils
import ru.galtano.mobile.model.remoteDataModels.product.ProductReviewDto

fun List<ProductReviewDto>.mapToReviewResult(
    total: Int?,
    offset: Int?
): ProductReviewsDomain {
    // Any review lacking id, user, user id, name, lastName, comment or createdAt is dropped, so
    // the output can be shorter than the input; for example, three DTOs where one has a null
    // comment give two reviews. Images drop null entries and null src values, and a null image
    // list becomes empty.
    val arr = mapNotNull {
        // Any status other than "notPublished" or "published", including null, maps to PENDING (on moderation).
        ReviewDomain(
            id = it.id ?: return@mapNotNull null,
            author = it.user.let { user ->
                ReviewDomain.Author(
                    id = (user?.id ?: return@mapNotNull null).toString(),
                    name = user.name ?: return@mapNotNull null,
                    lastName = user.lastName ?: return@mapNotNull null,
                )
            },

            review = it.comment ?: return@mapNotNull null,

            likes = ArrayUtils.toInt(it.likeCount),
            dislikes = ArrayUtils.toInt(it.dislikeCount),

            isLiked = it.reviewState?.vote == "like",
            isDisliked = it.reviewState?.vote == "dislike",
            createdAt = it.createdAt ?: return@mapNotNull null,
            status = when (it.status) {
                "notPublished" -> PublicationStatus.SENT
                "published" -> PublicationStatus.PUBLISHED
                else -> PublicationStatus.PENDING
            },
            product = it.product?.toDomain(null, null),
            rate = ArrayUtils.toInt(it.rate),
            imageList = it.imagesList?.mapNotNull { img -> img?.src } ?: emptyList()
        )
    }
    return ProductReviewsDomain(
        arr, ProductReviewsDomain.PaginationInfo(
            page = ArrayUtils.toInt(total)
        )
    )
}
