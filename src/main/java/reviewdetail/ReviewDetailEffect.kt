package reviewdetail

/**
 * One-shot events of the my-review detail screen; it sends none of its own.
 */
sealed class ReviewDetailEffect
