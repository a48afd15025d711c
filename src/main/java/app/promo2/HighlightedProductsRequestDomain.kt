package app.promo2

/**
 * Request for one page of products from a single highlight.
 */
data class HighlightedProductsRequestDomain(
    val highlightId: String,
    val page: Int,
    val perPage: Int,
    val filter: String?,
    // Highlighted products are always requested with the "highlight" filter preset
    val filterPreset: String = "highlight",
    val sortPreset: String?
)
