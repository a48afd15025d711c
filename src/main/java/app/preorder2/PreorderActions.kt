/*
 * Bundles the preorder screen's callbacks into one value, and every callback defaults to a no-op,
 * so callers pass only those they handle.
 */
package app.preorder2

import app.preorder.PreorderProductItemState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

/**
 * copy() can swap single callbacks while keeping the rest.
 */
data class PreorderActions(
    val onNavBackClick: () -> Unit = {},
    val onBookmarkNoAuthBottomSheetDismiss: () -> Unit = {},
    val onGoToAuthClick: () -> Unit = {},
    val onPromocodeButtonClick: (String, Boolean) -> Unit = { _, _ -> },
    val onPromocodeValueChange: (Boolean) -> Unit = {},
    val onGoToCheckoutClick: () -> Unit = {},
    val onMinusClick: (PreorderProductItemState) -> Unit = {},
    val onPlusClick: (PreorderProductItemState) -> Unit = {},
    val onBookmarkBtnClick: (ProductDetailStateful) -> Unit = {},
    val onRefreshClick: () -> Unit = {}
)
