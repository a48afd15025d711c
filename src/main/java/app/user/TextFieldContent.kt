package app.user

/**
 * Type of the catalog whose sorts are requested: [query] is the `sortType` the sorts endpoint takes, [key] the
 * sort cache's key for it.
 */
enum class TextFieldContent(val query: String) {
    DEFAULT("default");

    val key: String get() = query
}
