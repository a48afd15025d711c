/*
 * Supplies two-argument lambdas for Compose screens and list building from one class that switches
 * on case_index. Some cases draw a fragment's or screen's content through the Composer. Others
 * filter a picked Long against selection rules, add a retry item to a list scope, or combine
 * product info with a rating into a ProductDetailsState.
 */
package app.compose.lambdas

import address.AddressScreen
import address.AddressState

import composition.ComposableBlock

import flags.ChangedFlags

import functions.Lambda2

import lazylist.ListScope

import listing.ListState

import loading.LoadState

import components.SelectionChecks
import components.SelectionRules

import pickers.PickerContext

import product.ProductViewModel

import productstate.ProductDetailsState
import productstate.ProductRating

import retry.RetryItemLambda

import theme.StringsLocal

import androidx.compose.runtime.Composer

import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful
import ru.galtano.mobile.ui.featureScreens.orderlist.OrdersListFragment
import ru.galtano.mobile.ui.featureScreens.webview.WebViewFragment

class ComposeSlotLambda(val captured: Any?, val case_index: Int) : Lambda2<Any?, Any?, Any?> {

    /**
     * Takes case_index before captured and drops its first Int, so ComposeSlotLambda(0, 3, x)
     * builds the same object as ComposeSlotLambda(x, 3).
     */
    constructor(ignored: Int, case_index: Int, captured: Any?) : this(captured, case_index)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (case_index) {
            0 -> {
                val webViewFragment = captured as WebViewFragment
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The flags passed to Content are always ChangedFlags.update(1), whatever p2
                // carries; case 4 does the same for the orders list fragment.
                webViewFragment.Content(composer, ChangedFlags.update(1))
                return Unit
            }
            1 -> {
                val size = captured as SelectionRules
                val offset = p1 as PickerContext
                val value = p2 as Long
                // Returns the same Long when SelectionChecks.isAllowed accepts it for the captured
                // rules and null otherwise; the PickerContext is only cast.
                return if (!SelectionChecks.isAllowed(size, value)) null else value
            }
            2 -> {
                val orders = captured as ComposableBlock
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Provides the strings local around the captured block, with
                // ChangedFlags.update(7) as the flags.
                StringsLocal.provide(orders, composer, ChangedFlags.update(7))
                return Unit
            }
            3 -> {
                val retry = captured as Function0<*>
                val errorData = p1 as ListScope
                val error = p2 as ListState.InitialError
                val retryItem = RetryItemLambda(retry, 0)
                // The retry item goes into the list scope as a ComposableBlock keyed 1824097712
                // that wraps the captured retry function in RetryItemLambda.
                ListScope.item(
                    errorData, null,
                    null, ComposableBlock(1824097712, retryItem, true),
                    3
                )
                return Unit
            }
            4 -> {
                val ordersListFragment = captured as OrdersListFragment
                val composer = p1 as Composer
                val intValue = p2 as Int
                ordersListFragment.Content(composer, ChangedFlags.update(1))
                return Unit
            }
            5 -> {
                val productDetailFragment = captured as ProductViewModel
                val mainProductInfo = p1 as ProductDetailStateful
                val rating = p2 as ProductRating
                // The city code is read from the current location when the two inputs are
                // combined, and the load state always starts as LoadState.Idle.instance.
                return ProductDetailsState(
                    mainProductInfo,
                    productDetailFragment.locationProvider.currentLocation().cityCode,
                    LoadState.Idle.instance,
                    rating,
                    0
                )
            }
            else -> {
                val addressStatePositionSelectionFragment = captured as AddressState
                val composer = p1 as Composer
                val intValue = p2 as Int
                // Mask 3 covers bits 0 and 1. intValue = 2 gives false, so only composer.E() runs,
                // while 0, 1 or 3 draw AddressScreen with the captured AddressState.
                if (composer.p(intValue and 1, (intValue and 3) != 2)) {
                    AddressScreen.show(addressStatePositionSelectionFragment, composer, 0)
                } else {
                    composer.E()
                }
                return Unit
            }
        }
    }
}
