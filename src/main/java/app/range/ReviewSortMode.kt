package app.range

/** Sort order of a product's review list; apiValue is the request's "sorting" parameter. */
enum class ReviewSortMode(val apiValue: String) {
    NEW("new"),
}
