/*
 * Runs one of several captured pieces of work, chosen by kind, and returns Any?, so one branch can
 * yield a Float while the others yield Unit. Each branch casts owner and value to its own types,
 * and a mismatch throws ClassCastException. Kinds are matched by value, so the out-of-order
 * listing does not change which branch runs. Any kind not listed, including values outside the
 * ones shown, falls through to the CancelReason callback.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import app.actions2.ItemCallbacks
import app.compose.widgets.ProfileNavigation
import app.filter2.SuggestFilter
import app.writereview.WriteReviewPhoto
import app.basket4.CartState
import app.basket2.BasketActions
import app.basket2.ProductCardBasketState
import app.cancel.CancelReason
import app.dashboard.model.NavigationButton
import app.promo2.PromoCard
import paging.PagingCallback
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/** Zero-argument callback; [kind] selects which piece of captured work runs. */
class DispatchingCallback(
    val owner: Any,
    val kind: Int,
    val value: Any,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // (Type) -> Unit
        0 -> (owner as (SuggestFilter) -> Unit).invoke(value as SuggestFilter)
        1 -> (owner as (WriteReviewPhoto) -> Unit).invoke(value as WriteReviewPhoto)
        // (ProductCatalogStateful) -> Unit
        3 -> (owner as (ProductCatalogStateful) -> Unit).invoke(value as ProductCatalogStateful)
        // (PromoCard.Countdown) -> Unit
        6 -> (owner as (PromoCard.Countdown) -> Unit).invoke((value as PromoCard).countdown)
        // (NavigationButton) -> Unit
        8 -> (owner as (NavigationButton) -> Unit).invoke(value as NavigationButton)
        // (ProductCardBasketState) -> Unit
        9 -> (owner as (ProductCardBasketState) -> Unit).invoke(value as ProductCardBasketState)
        // Copies the text to the clipboard.
        4 -> {
            (owner as ClipboardManager).setText(AnnotatedString(value as String))
        }
        // Runs the navigation first, then the refresh callback only when one is set. The trailing
        // Unit makes the branch result Unit whatever the callback returns.
        5 -> {
            val profileNavigation = owner as ProfileNavigation
            val columnPagingConfig = value as PagingCallback
            profileNavigation.invoke()
            columnPagingConfig.onRefreshLoading?.invoke()
            Unit
        }
        // clearBasket onAccept
        7 -> (owner as BasketActions).onClearAllAccept((value as CartState.Content).availableProducts)
        // 0 without items, 1 while the title item is not visible, otherwise the stored value.
        2 -> {
            val itemCallbacks = owner as ItemCallbacks
            val nestedScrollScale = value as MutableFloatState
            if (itemCallbacks.layoutInfo().totalItemsCount() > 0) {
                // The title counts as visible only when some visible item has the key titleKey.
                // The chosen Float is returned boxed as Any?.
                if (itemCallbacks.layoutInfo().visibleItemsInfo().firstOrNull { it.getKey() == "titleKey" } == null) 1f else nestedScrollScale.d()
            } else 0f
        }
        // (CancelReason) -> Unit
        else -> (owner as (CancelReason) -> Unit).invoke(value as CancelReason)
    }
}
