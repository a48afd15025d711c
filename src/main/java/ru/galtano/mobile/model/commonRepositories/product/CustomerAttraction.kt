/*
 * Groups a 1–5 rating into three levels, with rate as each level's own score.
 */
package ru.galtano.mobile.model.commonRepositories.product

enum class CustomerAttraction(val rate: Int) {
    LIKE(5),
    NEUTRAL(3),
    DISLIKE(1);

    companion object {
        /**
         * Ratings outside 1–5 give null, and fromInt(2) gives NEUTRAL, whose rate is 3.
         */
        fun fromInt(rating: Int): CustomerAttraction? {
            return when (rating) {
                1 -> DISLIKE
                2, 3 -> NEUTRAL
                4, 5 -> LIKE
                else -> null
            }
        }
    }
}
