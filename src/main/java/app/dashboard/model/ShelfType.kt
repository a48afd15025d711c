package app.dashboard.model

/**
 * The product shelves of the dashboard; each is loaded by its own request.
 */
enum class ShelfType {
    NOVELTY,
    HITS,
    PREORDER,
    PERSONAL_RECOMMENDATION,
}
