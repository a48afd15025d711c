/*
 * Holds a publisher's title and link, with EMPTY as a blank value.
 */
package app.domain

data class PublisherDomain(
    val title: String,
    val url: String,
) {
    companion object {
        val EMPTY = PublisherDomain(title = "", url = "")
    }
}
