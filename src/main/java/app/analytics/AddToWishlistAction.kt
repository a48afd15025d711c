/*
 * Holds two unrelated actions behind one function type, chosen by classId. With 0 it reports an
 * "add_to_wishList" custom event through the tracker's AppMetrica logger. Any other value hides a
 * bottom sheet in a coroutine scope and then runs a callback. The four constructor fields are
 * untyped and are cast inside invoke, so a caller must pass the types its branch expects, or
 * invoke throws ClassCastException.
 */
package app.analytics

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction

/** Runs one of two actions; [classId] selects which one. */
class AddToWishlistAction(
    private val owner: Any,
    private val productId: Any,
    private val product: Any,
    private val classId: Int,
) :
    () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                val tracker = owner as AnalyticsTracker
                val analyticAbstraction = product as ProductAnalyticAbstraction
                // In this branch productId is the product's id string and is reported as item_id
                // in place of a field read from the product.
                val analyticsProductBitrixId = productId as String
                tracker.appMetricaLogger.reportCustomEvent(
                  "add_to_wishList",
                  mapOf(
                    Pair("item_name", analyticAbstraction.analyticsProductName),
                    Pair("item_id", analyticsProductBitrixId),
                    Pair("price", analyticAbstraction.analyticsDiscountPrice.toString()),
                    Pair("item_category", analyticAbstraction.analyticsCategoryName)
                  )
                )
            }
            else -> {
                // productId holds the sheet state and product the callback, run by invokeOnCompletion
                // however the job ends, including cancellation.
                val state = productId as SheetState
                (owner as CoroutineScope).launch {
                  state.hide()
                }.invokeOnCompletion {
                  // The callback runs only when the sheet ends up hidden. If hide() is cancelled
                  // while the sheet is still showing, nothing is called.
                  if (!state.isVisible) {
                    (product as () -> Unit).invoke()
                  }
                }
            }
        }
    }
}
