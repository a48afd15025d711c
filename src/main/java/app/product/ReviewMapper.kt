package app.product

import app.range.ProductReviews
import app.range.PublicationStatus
import app.range.ReviewDomain
import utils.ArrayUtils
import ru.galtano.mobile.model.remoteDataModels.product.ProductReviewDto

fun List<ProductReviewDto>.mapToReviewResult(
    total: Int?,
    offset: Int?
): ProductReviews {
    // Reviews missing an id, a user id, name or last name, a comment or a creation date are
    // dropped, so one incomplete entry never fails the whole list.
    val arr = mapNotNull {
        // Any status other than "notPublished" or "published", including null, maps to MODERATION.
        ReviewDomain(
            id = it.id ?: return@mapNotNull null,
            user = it.user.let { user ->
                ReviewDomain.Author2(
                    id = (user?.id ?: return@mapNotNull null).toString(),
                    name = user.name ?: return@mapNotNull null,
                    lastName = user.lastName ?: return@mapNotNull null,
                )
            },

            comment = it.comment ?: return@mapNotNull null,

            likeCount = ArrayUtils.toInt(it.likeCount),
            dislikeCount = ArrayUtils.toInt(it.dislikeCount),

            isLiked = it.reviewState?.vote == "like",
            isDisliked = it.reviewState?.vote == "dislike",
            createdAt = it.createdAt ?: return@mapNotNull null,
            status = when (it.status) {
                "notPublished" -> PublicationStatus.DENIED
                "published" -> PublicationStatus.PUBLISHED
                else -> PublicationStatus.MODERATION
            },
            product = it.product?.toDomain(),
            rate = ArrayUtils.toInt(it.rate),
            images = it.imagesList?.mapNotNull { img -> img?.src } ?: emptyList()
        )
    }
    // The count comes from total, not from the mapped list, so dropped reviews do not change it.
    return ProductReviews(
        arr, ProductReviews.PaginationInfo(
            count = ArrayUtils.toInt(total)
        )
    )
}
