package app.range

/**
 * A user's vote on a review; [value] is the vote mode the server takes ("like" or "dislike").
 */
enum class ReviewVote(val value: String) {
    LIKE("like"),
    DISLIKE("dislike"),
}
