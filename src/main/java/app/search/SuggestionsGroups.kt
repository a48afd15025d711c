package app.search

import product.model.ProductCatalogDomain

/**
 * The suggestions found for one typed query, grouped by kind: products, categories, authors and
 * plain search phrases.
 */
data class SuggestionsGroups(
    val products: List<ProductCatalogDomain>,
    val categories: List<SearchCategory>,
    val authors: List<ProductSummary>,
    val suggestions: List<String>,
) {
    companion object {
        val EMPTY = SuggestionsGroups(emptyList(), emptyList(), emptyList(), emptyList())
    }
}
