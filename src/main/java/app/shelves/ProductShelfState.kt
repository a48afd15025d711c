/*
 * Models the load state of one product shelf: its products, an optional error and a loading flag.
 * Three subclasses share these constructor fields and differ only in a fixed numeric type (0, 1 or
 * 2) and title. isEmpty combines the three fields, so a shelf reads as empty only once loading has
 * finished cleanly with nothing to show.
 */
package app.shelves

import app.errors.ParsedError
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

sealed class ProductShelfState<T> {
    abstract val type: Int
    abstract val title: String
    abstract val products: List<T>
    abstract val error: ParsedError?
    abstract val isLoading: Boolean

    /** True when not loading, no error, and no products to show. */
    fun isEmpty(): Boolean = !isLoading && error == null && products.isEmpty()

    data class SimilarProducts(
        override val products: List<ProductCatalogStateful>,
        override val error: ParsedError?,
        override val isLoading: Boolean
    ) : ProductShelfState<ProductCatalogStateful>() {
        // type is a getter that returns 0 on each access, while the other subclasses store theirs.
        // title and type sit outside the constructor, so the data-class equals, hashCode and copy
        // ignore them.
        override val type get() = 0
        override val title = "Похожие товары"

        companion object {
            /**
             * EMPTY has isLoading true, so isEmpty() returns false for it; isEmpty() becomes true
             * only after a copy with isLoading false, error null and an empty list.
             */
            val EMPTY = SimilarProducts(emptyList(), null, true)
        }
    }

    data class WatchedProducts(
        override val products: List<ProductCatalogStateful>,
        override val error: ParsedError?,
        override val isLoading: Boolean
    ) : ProductShelfState<ProductCatalogStateful>() {
        override val type = 1
        override val title = "Просмотренные товары"

        companion object {
            val EMPTY = WatchedProducts(emptyList(), null, true)
        }
    }

    data class RecommendationProducts(
        override val products: List<ProductCatalogStateful>,
        override val error: ParsedError?,
        override val isLoading: Boolean
    ) : ProductShelfState<ProductCatalogStateful>() {
        override val type = 2
        override val title = "Персональные рекомендации"

        companion object {
            val EMPTY = RecommendationProducts(emptyList(), null, true)
        }
    }
}
