/*
 * Bundles several unrelated composable bodies behind one Function2<Composer, Int, Unit>, so a call
 * site can hand over a single object, and the integer field set by the constructor picks which
 * body invoke renders. The two Any? fields hold that body's arguments and are cast back to
 * concrete types only inside the matching branch. A constructor call must therefore pair the
 * selector with argument types that fit it, or the cast throws ClassCastException during
 * composition.
 */
package app.cysatec

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import app.actions.ActionRows
import app.basket.ui.BasketItemViews
import app.catalog.basket.BasketItem
import app.dialogs.DialogViews
import app.orders2.OrderComposables
import app.orderstatus.OrderStatusViews
import suggestion.Order
import suggestion.OrderStatus
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.titles.TitleOptions
import app.ui.topbar.TopBarScrollBehavior
import app.ui.topbar.TopBarTitle
import app.ui.topbar.TopBars

class MiscComposableLambda : Function2<Composer, Int, Unit> {
    /**
     * Selects the branch in invoke: 0 is the orders top bar, and 1 to 4 pick the basket row,
     * action row, status badge and pay button. Any other value, such as the 5 set by the
     * lambda-pair constructor, shows the confirm dialog.
     */
    private val callbacks: Int
    private val scrollBehavior: Any?
    private val onNavigateBack: Any?

    constructor(tag: Int, callbacks: Int, scrollBehavior: Any?, onNavigateBack: Any?) {
        this.callbacks = callbacks
        this.scrollBehavior = scrollBehavior
        this.onNavigateBack = onNavigateBack
    }

    /**
     * Fixes the selector at 5, so invoke falls to the else branch and passes onNavigateBack as the
     * dialog's first callback and scrollBehavior as its second.
     */
    constructor(onNavigateBack: () -> Unit, scrollBehavior: () -> Unit, tag: Int) {
        callbacks = 5
        this.onNavigateBack = onNavigateBack
        this.scrollBehavior = scrollBehavior
    }

    /**
     * Fixes the selector at 0, so invoke builds the orders top app bar driven by the given scroll
     * behavior.
     */
    constructor(scrollBehavior: TopBarScrollBehavior, onNavigateBack: () -> Unit) {
        callbacks = 0
        this.scrollBehavior = scrollBehavior
        this.onNavigateBack = onNavigateBack
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (callbacks) {
            0 -> {
                val behavior = scrollBehavior as TopBarScrollBehavior
                val onBack = onNavigateBack as () -> Unit
                val background = p1.consume(LocalAppColors).background
                val modifier = Modifier.background(background, RectangleShape)
                val navigationIcon = g0.g_2.c(1838614971, TopBarNavigationLambda(onBack, 0, 0.toByte()), p1)
                val title = p1.consume(LocalAppStrings).ordersTitle
                val titleText = AnnotatedString(title)
                val titleStyle = p1.consume(LocalAppTypography).screenTitle
                // The bar gets the themed background as a rectangle, a navigation icon that calls
                // onBack, and the localized orders title in the screen-title style.
                TopBars.TopAppBar(modifier, navigationIcon, null, null, TopBarTitle(titleText, titleStyle, TitleOptions), 0L, behavior, 0f, 0L, 20, 0f, 0f, p1, 48, 6, 7004)
            }

            1 -> {
                BasketItemViews.BasketItemRow(scrollBehavior as Modifier, onNavigateBack as BasketItem, p1, Al.y_2.r(7))
            }

            2 -> {
                ActionRows.ActionRow(scrollBehavior as Modifier, onNavigateBack as () -> Unit, p1, Al.y_2.r(7))
            }

            3 -> {
                OrderStatusViews.OrderStatusBadge(scrollBehavior as String, onNavigateBack as OrderStatus, p1, Al.y_2.r(1))
            }

            4 -> {
                OrderComposables.OrderPayButton(scrollBehavior as Order, onNavigateBack as (Order) -> Unit, p1, Al.y_2.r(1))
            }

            else -> {
                DialogViews.ConfirmDialog(onNavigateBack as () -> Unit, scrollBehavior as () -> Unit, p1, Al.y_2.r(49))
            }
        }
    }
}
