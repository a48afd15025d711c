/*
 * The filters to show on the screen and the matching product count.
 */
package app.filter2

data class FiltersScreenDomain(
    val filters: List<CatalogFilter>,
    val productCount: Int,
)
