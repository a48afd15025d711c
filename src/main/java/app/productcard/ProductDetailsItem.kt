package app.productcard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.productcard.MultiActionCallback
import app.navigation2.SetStateAction
import app.navigation2.SetTrueAction
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.ui.compose2.ToggleThunk

/**
 * Item that passes the content state and callbacks on to ProductDetailScreen.
 */
class ProductDetailsItem(
    val uiState: ProductCardState.ContentState,
    val callbacks: ProductPageActions,
    val expandedState: MutableState<Boolean>,
    val visibleState: MutableState<Boolean>,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        with(uiState) {
            ProductDetailScreen(
                modifier = Modifier.padding(horizontal = 20.dp),
                product = productMainData.product,
                isActionLoading = isActionLoading,
                isUnavailable = isUnavailable,
                possibleBonusesForPurchase =
                productMainData.possibleBonusesForPurchase,
                productSpecs = productMainData.productSpecs,
                deliveryState = deliveryState,
                userSelectedCity = productMainData.userSelectedCity,
                priceWithBonuses = productMainData.priceWithBonuses,
                onAddToNotification = callbacks.onAddToNotification,
                reviewSettings = callbacks.onReviewSettings,
                onMarkAsRead = remember(callbacks, uiState) {
                    MultiActionCallback(callbacks, 2, uiState)
                },
                onAddToCart =  remember(callbacks, uiState) {
                    ToggleThunk(callbacks, 1, uiState)
                },
                onShowNotReturnedBookPopup = remember {
                    SetTrueAction(expandedState, 1)
                },
                onVisibleNotReturnedBookError = remember {
                    SetStateAction(visibleState, 2)
                },
            )
        }
    }
}
