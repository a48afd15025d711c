package app.search

/**
 * A catalog category found by a search, with the path of categories above it.
 */
data class SearchCategory(
    val id: String,
    val title: String,
    val slug: String,
    val breadcrumbs: List<Breadcrumb>,
) {
    data class Breadcrumb(
        val id: String,
        val slug: String,
        val name: String,
    )
}
