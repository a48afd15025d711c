/*
 * Immutable suggestion holding an id and a name, compared by value.
 */
package app.search2

data class MatchFilterSearchSuggestionDomain(
    val id: String,
    val name: String
)
