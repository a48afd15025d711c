package category

/**
 * A catalogue category of a product, from CatalogCategoryDto: symbolCode is its "code", parentId 0
 * for a root category, depthLevel its level in the tree.
 */
data class Category(
    val id: Int,
    val indicator: String?,
    val name: String,
    val symbolCode: String,
    val parentId: Int,
    val depthLevel: Int,
    val productsInCategory: Int?,
) {
    val code: String get() = symbolCode
}
