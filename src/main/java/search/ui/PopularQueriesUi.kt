package search.ui

/**
 * Popular queries keep their own loading flag, separate from the suggestions' isLoading.
 */
data class PopularQueriesUi(
    val isLoading: Boolean,
    val queries: List<String>,
    /** Set when the last load failed. */
    val error: Boolean = false,
)
