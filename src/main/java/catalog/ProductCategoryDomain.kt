/*
 * Describes a product category; EMPTY uses zero and empty strings, not null, for slug and url.
 */
package catalog

data class ProductCategoryDomain(
    val id: Int,
    val slug: String?,
    val title: String,
    val url: String?
) {

    companion object {

        val EMPTY = ProductCategoryDomain(0, "", "", "")
    }
}
