package app.range

/**
 * Vote counts of one review as the vote request returns them ([SwitchMapper]'s vote case builds it):
 * [max] is the like count and [min] the dislike count, as the review list's vote handlers read them.
 */
data class Bounds(val id: String, val dislikeCount: Int, val likeCount: Int) {
    val max: Int get() = likeCount
    val min: Int get() = dislikeCount
}
