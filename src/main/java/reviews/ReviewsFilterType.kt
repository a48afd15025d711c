package reviews

/**
 * The filter chips of the user's reviews list, in chip order.
 */
enum class ReviewsFilterType {
    ALL,
    FAVORITES,
    WITH_TEXT,
    WITH_VIDEO,
}
