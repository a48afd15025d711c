package app.filter2

/**
 * The kind of page a partner-store filter set belongs to (FilterState.GaltanoFilters, sent as the
 * filters request's "pageType"); HIGHLIGHT is a highlighted selection of products.
 */
enum class PageType {
    HIGHLIGHT,
}
