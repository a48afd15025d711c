/*
 * Holds a series' link and title as an immutable value.
 */
package app.domain

data class SeriesDomain(
    val url: String,
    val title: String,
)
