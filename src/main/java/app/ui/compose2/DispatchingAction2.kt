/*
 * Runs one deferred action chosen by `type` on two captured values, `first` and `second`, when
 * invoked without arguments. Five branches forward `second` to a callback held in `first`. Others
 * call product-screen actions, send begin-checkout and deeplink analytics, call `j0` on a
 * composer, or launch a coroutine. Every branch casts its captured values, so `first` and `second`
 * must match the types the chosen branch expects.
 */
package app.ui.compose2

import android.net.Uri
import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.analytics.AppMetricaLogger
import app.basket2.BasketDeletedProduct
import app.catalog.basket.BasketItem
import app.constructor.ConstructorPage
import app.filter2.CatalogFilter
import app.material.HostState
import app.product.actions.ProductCardState
import app.product.actions.ProductPageActions
import app.productscreen.state.ProductScreenActions
import app.shared.MiscUtils
import app.ui.jobs.HostStateAction
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galtano.mobile.domain.filters.model.CityFilterValue
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful

/**
 * Values 0–9 select explicit branches. Any other `type` reaches the fallback, which expects a
 * CoroutineScope and a HostState.
 */
class DispatchingAction2(val first: Any?, val type: Int, val second: Any?) : Function0<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (type) {
            // Branches 0, 1, 3, 8 and 9 differ only in the nullable type checked on `second`, so a
            // null value is passed to the callback unchanged.
            0 -> (first as Function1<Any?, Any?>).invoke(second as CatalogFilter.CityFilter?)
            1 -> (first as Function1<Any?, Any?>).invoke(second as CatalogFilter.SuggestFilter?)
            2 -> {
                val actions = first as ProductPageActions
                val state = second as ProductCardState.ContentState
                // The bookmark action receives the product nested in the content state's main
                // data.
                actions.bookmarkBtnClick(state.productMainData.product)
            }
            3 -> (first as Function1<Any?, Any?>).invoke(second as ProductCatalogStateful?)
            4 -> {
                val composer = first as androidx.compose.runtime.Composer
                val reference = second as androidx.compose.runtime.i0_2
                // Three fields of the reference are passed to `j0` in the order a, g, b.
                composer.j0(reference.a, reference.g, reference.b)
            }
            5 -> {
                val tracker = first as AnalyticsTracker
                val items = second as ArrayList<BasketItem>
                // Two reports are sent: an AppMetrica ecommerce event and a named event that
                // carries per-product parameters.
                val appMetricaLogger = tracker.appMetricaLogger
                // Cart items keep list order, and each quantity is converted to Double for the
                // ecommerce item.
                val cartItems = items.map { item ->
                    ECommerceCartItem(
                        AppMetricaLogger.toECommerceProduct(item.product),
                        AppMetricaLogger.toECommercePrice(item.price),
                        item.quantity.toDouble()
                    )
                }
                // The order identifier is the literal "none" on every report.
                val event = ECommerceEvent.beginCheckoutEvent(ECommerceOrder("none", cartItems))
                AppMetricaLogger.reportECommerce(event)
                // `associateBy` keeps only the last item for each product id, so two lines of the
                // same product leave a single entry. The price entry is price times quantity,
                // converted with toString.
                val params = items.associateBy({ it.product.analyticsProductBitrixId }) { item ->
                    val product = item.product
                    mapOf(
                        "item_name" to product.analyticsProductName,
                        "item_id" to product.analyticsProductBitrixId,
                        "item_category" to product.analyticsCategoryName,
                        "price" to (item.price * item.quantity).toString()
                    )
                }
                appMetricaLogger.reportEvent("begin_checkout", params)
            }
            6 -> {
                val tracker = first as AnalyticsTracker
                val url = second as String
                val firebaseLogger = tracker.firebaseLogger
                val referrer = tracker.referrer
                // A referrer containing "examplestore" is dropped. When the referrer is null, the
                // check is false, so `referer` is read again from the tracker, where it is still
                // null.
                val referer = if (referrer?.contains("examplestore") == true) null else tracker.referrer
                val bundle = Bundle()
                // `getQueryParameter` returns null for an absent parameter, so any of the three
                // UTM values may reach `putOptional` as null.
                val uri = Uri.parse(url)
                val source = uri.getQueryParameter("utm_source")
                val medium = uri.getQueryParameter("utm_medium")
                val campaign = uri.getQueryParameter("utm_campaign")
                MiscUtils.putOptional("referer", referer, bundle)
                MiscUtils.putOptional("utm_campaign", campaign, bundle)
                MiscUtils.putOptional("utm_medium", medium, bundle)
                MiscUtils.putOptional("utm_source", source, bundle)
                firebaseLogger.logEvent(bundle, "deeplink_open")
            }
            7 -> {
                val section = first as ConstructorPage.Block.Section?
                val actions = second as ProductScreenActions
                // A null section or a section with a null request does nothing.
                if (section != null) {
                    val request = section.request
                    if (request != null) {
                        actions.onConstructorLinkClick(request.name, request.id, request.type)
                    }
                }
            }
            8 -> (first as Function1<Any?, Any?>).invoke(second as CityFilterValue?)
            9 -> (first as Function1<Any?, Any?>).invoke(second as BasketDeletedProduct?)
            else -> {
                val scope = first as CoroutineScope
                val state = second as HostState
                // The launch returns at once, and the HostState action runs later on the scope.
                scope.launch(block = HostStateAction(state, null))
            }
        }
    }
}
