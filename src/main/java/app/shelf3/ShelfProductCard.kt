package app.shelf3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.basket2.BasketProductState2
import app.basket2.isItemActionLoading
import app.ui.product.BookmarkButton
import app.ui.product.ProductActionButton
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState

@Composable
fun showProductCard(
    modifier: Modifier,
    shelfProduct: BasketProductState2,
    onProductActionClickListener: (BasketProductState2) -> Unit,
    onProductBookmarksClickListener: (BasketProductState2) -> Unit,
    onMinusClick: (BasketProductState2) -> Unit,
    onPlusClick: (BasketProductState2) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each when branch must assign all three values, or the reads below do not compile; a new
        // BasketProductState2 subtype needs its own branch.
        val productState: LocalProductState
        val bookmarked: Boolean
        val bookmarkLoading: Boolean

        when (shelfProduct) {
            is BasketProductState2.BasketProduct -> {
                productState = shelfProduct.product.state
                bookmarked = shelfProduct.product.isBookmarked
                bookmarkLoading = shelfProduct.product.isBookmarkLoading
            }

            is BasketProductState2.PlatformProduct -> {
                productState = shelfProduct.product.state
                bookmarked = shelfProduct.product.isBookmarked
                bookmarkLoading = shelfProduct.product.isBookmarkLoading
            }
        }

        // Whole-item loading drives only the action button; the stepper uses its own quantity
        // loading flag.
        val loading = shelfProduct.isItemActionLoading()

        // Once the product is in the cart, a quantity stepper replaces the action button; every
        // other state is passed to the button to render.
        when (productState) {
            LocalProductState.ADDED_TO_CART -> {
                QuantityStepper(
                    quantity = shelfProduct.getBasketQuantity(),
                    canIncrease = shelfProduct.canIncrease(),
                    isLoading = shelfProduct.isQuantityLoading(),
                    onMinus = { onMinusClick(shelfProduct) },
                    onPlus = { onPlusClick(shelfProduct) },
                )

                BookmarkButton(
                    bookmarked = bookmarked,
                    loading = bookmarkLoading,
                    enabled = false,
                    onClick = { onProductBookmarksClickListener(shelfProduct) },
                )
            }

            else -> {
                // Weight lets the button take the width left after the bookmark button and the 8dp
                // spacing.
                ProductActionButton(
                    modifier = Modifier
                        .weight(1f, fill = true),
                    state = productState,
                    bookmarked = false,
                    isLoading = loading,
                    onClick = { onProductActionClickListener(shelfProduct) },
                )

                BookmarkButton(
                    bookmarked = bookmarked,
                    loading = bookmarkLoading,
                    enabled = false,
                    onClick = { onProductBookmarksClickListener(shelfProduct) },
                )
            }
        }
    }
}
