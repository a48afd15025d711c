/*
 * Names a publisher by optional slug and title; EMPTY leaves the slug null.
 */
package catalog

data class PublisherDomain(
    val slug: String?,
    val title: String
) {

    companion object {

        val EMPTY = PublisherDomain(null, "")
    }
}
