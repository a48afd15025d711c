package app.domain

/**
 * Equality and hashing use both url and title.
 */
internal data class SeriesDomain(
    val url: String,
    val title: String,
)
