package app.productlist2

import androidx.compose.foundation.lazy.LazyListScope
import paging2.PagingState

/**
 * The list items a paged product list adds for each paging state other than its products: before the first
 * page (loading, error, empty) and below the loaded products (end reached, loading more, error, no request yet).
 */
class ProductListStatesComposables(
    val initLoadingComposable: LazyListScope.(PagingState<*>) -> Unit,
    val initErrorComposable: LazyListScope.(PagingState<*>) -> Unit,
    val emptyComposable: LazyListScope.(PagingState<*>) -> Unit,
    val endReachedComposable: LazyListScope.(PagingState.Content<*>) -> Unit,
    val additionalLoadingComposable: LazyListScope.(PagingState.Content<*>) -> Unit,
    val additionalErrorComposable: LazyListScope.(PagingState.Content<*>) -> Unit,
    val noAdditionalRequestComposable: LazyListScope.(PagingState.Content<*>) -> Unit,
)
