/*
 * Builds the catalog screen's top bars and the lazy list body from CategoryViewState. Both top
 * bars go through CatalogNavBar, which adds the notification bell only for an enabled badge.
 * catalogItems lays out the sub-category rows and the two buttons, then hands the same
 * LazyListScope to pagedProductsUI, which pagedProducts can fill. pagedProducts picks what to show
 * from the paging state.
 */
package app.callbacks

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.category2.CategoryViewState
import app.category2.SubCategoriesState
import app.lambdas.defaults.CatalogActions
import app.otp.showErrorWithRetry
import app.paging.ui.PagedLazyColumnContent
import app.products.ui.ProductsListContent
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import category.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import paging2.PagingState
import ru.galtano.mobile.ui.composables.primitive.BadgeUiState
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner
import ru.galtano.mobile.ui.composables.primitive.NavBarWithSearch
import ru.galtano.mobile.ui.composables.primitive.NotificationBadge
import ru.galtano.mobile.ui.composables.primitive.PrimaryButton

/** Catalog top bar: back, the search field titled with the category (the catalog at the root) and the bell. */
@Composable
fun CatalogTopBar(actions: CatalogActions, state: CategoryViewState.Content) {
    CatalogNavBar(
        state.category?.name ?: LocalAppStrings.current.title,
        actions.onBack,
        actions.onSearch,
        state.notificationBtnState.toUiState(actions.onNotificationBellClick),
    )
}

/** Top bar while the catalog loads. */
@Composable
fun LoadingTopBar(onBack: () -> Unit, onSearch: () -> Unit, loading: CategoryViewState.Loading, onBellClick: () -> Unit) {
    // Uses the generic title whatever is loading.
    CatalogNavBar(LocalAppStrings.current.title, onBack, onSearch, loading.notificationBtnState.toUiState(onBellClick))
}

@Composable
private fun CatalogNavBar(title: String, onBack: () -> Unit, onSearch: () -> Unit, badge: BadgeUiState) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the search bar all the width the bell leaves, so the bar fills the row
        // when the bell is absent.
        NavBarWithSearch(Modifier.weight(1f), title, onBack, onSearch)
        // Any badge state other than Enabled leaves the bell out entirely.
        if (badge is BadgeUiState.Enabled) {
            NotificationBadge(Modifier.padding(end = 20.dp), badge, PaddingValues(8.dp))
        }
    }
}

/**
 * Catalog list: one row per sub-category, the "all products" and "sale" buttons when the state asks
 * for them, then the products. "All products" scrolls the list to the first product.
 */
fun LazyListScope.catalogItems(
    screenState: CategoryViewState.Content,
    onCategoryClick: (Category) -> Unit,
    onDiscountedClick: () -> Unit,
    pagedProductsUI: LazyListScope.(CoroutineScope) -> Unit,
    coroutineScope: CoroutineScope,
    lazyListState: LazyListState,
) {
    val subCategories = screenState.subDirectoriesState
    // In any other sub-category state only the products are laid out.
    if (subCategories is SubCategoriesState.Content) {
        // Rows have no keys, so they take list indexes 0 to size-1, ahead of the button item.
        items(subCategories.subCategories.size) { index ->
            val category = subCategories.subCategories[index]
            // Padding before clip insets the ripple from the edges, and the vertical padding after
            // clickable lies inside the tap area.
            Text(
                text = category.name,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).clip(LocalAppShapes.current.small)
                    .clickable { onCategoryClick(category) }.padding(vertical = 14.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
        }
        // Both buttons share one list item, so that item takes index size even when neither button
        // is shown.
        item {
            if (subCategories.isToProductsBtnNeeded) {
                PrimaryButton(Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp), LocalAppStrings.current.showAllItems) {
                    // Target index size + 1 skips the rows and the button item: with 4
                    // sub-categories, rows are 0 to 3, buttons 4, and the scroll goes to 5, the
                    // first item pagedProductsUI adds.
                    coroutineScope.launch { lazyListState.animateScrollToItem(subCategories.subCategories.size + 1) }
                }
            }
            if (subCategories.isToDiscountedProductsBtnNeeded) {
                PrimaryButton(Modifier.fillMaxWidth().padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp), "Распродажа", onClick = onDiscountedClick)
            }
        }
    }
    // Called whether or not sub-categories are shown, so products follow that block or stand
    // alone.
    pagedProductsUI(coroutineScope)
}

/** The category's paged products: the sort and filters bar over the product cards, a retry on a failed first page, the empty header. */
fun LazyListScope.pagedProducts(
    content: CategoryViewState.Content,
    actions: CatalogActions,
    lazyListState: LazyListState,
    coroutineScope: CoroutineScope,
) {
    // Only Content builds the paged list with its header content and load-more; InitialError and
    // Empty each add one item, and any other state adds a spinner.
    when (val products = content.productsListState.productsState) {
        is PagingState.Content -> PagedLazyColumnContent(
            extraContent = { ProductsListContent(lazyListState, true, content.productsListState, actions.productsActions.productListActions)(this, products) },
            pagingState = products,
            endContent = null,
            loadingContent = { LoadingSpinner(Modifier.fillMaxWidth()) },
            onLoadMore = actions.productsActions.productListActions.onLoadMore,
            itemContent = { item, index -> ProductCardLambda(actions)(item, index) },
        ).invoke(this)
        is PagingState.InitialError -> item {
            // Only the refresh callback and the error are passed; the other parameters keep their
            // defaults.
            showErrorWithRetry(onRefreshClick = actions.productsActions.onPagingErrorRetryClick, parsedError = products.error)
        }
        PagingState.Empty -> item { ContentHeader(Modifier.fillMaxWidth().padding(20.dp)) }
        else -> item { LoadingSpinner(Modifier.fillMaxWidth().padding(20.dp)) }
    }
}
