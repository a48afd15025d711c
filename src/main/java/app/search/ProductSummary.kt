package app.search

/**
 * An author found by a search: id, page slug and full name.
 */
data class ProductSummary(
    val id: String,
    val slug: String,
    val name: String,
)
