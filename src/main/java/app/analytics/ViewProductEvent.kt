/*
 * Reports one product detail view when the object is invoked. Firebase gets a view_item bundle
 * with the product and its shelf position. Galvenor gets up to three operations keyed by the
 * product's website id. AppMetrica gets an e-commerce product-details event with the current
 * screen as referrer, plus a custom view_item event merged with navigation params. The constructor
 * values are only read inside invoke.
 */
package app.analytics

import androidx.core.os.bundleOf
import app.analytics.FirebaseAnalyticsLogger.Companion.getListname
import app.shared.MiscUtils
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.models.operation.Ids
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceReferrer
import io.appmetrica.analytics.ecommerce.ECommerceScreen
import operations.IdsWrapper
import operations.PriceInfo
import operations.ProductEventData
import operations.ProductInfo
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

/**
 * shelf and rating may be null. shelfIndex arrives zero-based and is sent one-based.
 */
class ViewProductEvent(
    private val components: AnalyticsTracker,
    private val product: ProductDetailStateful,
    private val shelf: String?,
    private val shelfIndex: Int,
    private val rating: String?
) : () -> Unit {

    /**
     * One product view is sent to Firebase, to Galvenor only when the website id is non-empty, then
     * to AppMetrica twice.
     */
    override fun invoke() {
        val firebaseLogger = components.firebaseLogger
        val galvenorManager = components.galvenorIntegrationManager
        // A view is recorded as quantity 1 of the product.
        val productCtx = FirebaseAnalyticsProduct(product, 1)

        // The single item bundle carries the screen name and the rating, and has no coupon.
        val items = listOf(
            productCtx.toBundle(firebaseLogger.navigationLogger.screenName, null, rating)
        ).toTypedArray()

        // The array of pairs is spread into bundleOf, so currency and items become top-level keys.
        val eventBundle = bundleOf(*arrayOf(
            Pair("currency", "RUB"),
            Pair("items", items)
        ))

        MiscUtils.putNonEmptyString("product_shelf", shelf, eventBundle)
        // id_shelf is derived from the shelf through getListname; a null shelf gives null here.
        MiscUtils.putNonEmptyString("id_shelf", shelf?.let { it.getListname() }, eventBundle)
        // Always written, even without a shelf; for example, shelfIndex 0 is sent as 1.
        eventBundle.putInt("index_shelf", shelfIndex + 1)
        MiscUtils.putNonEmptyString("currency", "RUB", eventBundle)

        firebaseLogger.logEvent(eventBundle, "view_item")

        // Galvenor event logging
        val context = galvenorManager.appInfoRepository.context
        val shortIdWebsite = product.analyticsProductOrsId
        val preorder = product.galvenorAnalyticsState
        // This discount price is sent as the unit price in both list operations below and again in
        // the custom AppMetrica event.
        val price = product.analyticsDiscountPrice

        // Every Galvenor event needs the website id, so an empty id sends none of the three. The
        // preorder list event is sent only for products in the PREORDER state.
        if (shortIdWebsite.isNotEmpty()) {
            // All three operations wrap the same id under the galtanoWebsite key and are started
            // asynchronously with the app context from the repository.
            Galvenor.executeAsyncOperation(
                context = context,
                operationSystemName = "App.ViewProduct",
                operationBody = ProductEventData(
                    product = ProductInfo(
                        ids = IdsWrapper(
                            ids = Ids("galtanoWebsite" to shortIdWebsite)
                        )
                    )
                )
            )

            // Unlike the view operation, this one carries a PriceInfo with the id and the one-unit
            // price instead of a ProductInfo.
            Galvenor.executeAsyncOperation(
                context = context,
                operationSystemName = "App.AddToProsmotrennyeTovaryGaltanoList",
                operationBody = ProductEventData(
                    addedPrice = PriceInfo(
                        ids = IdsWrapper(
                            ids = Ids("galtanoWebsite" to shortIdWebsite)
                        ),
                        priceOfOne = price.toDouble()
                    )
                )
            )

            // The preorder list gets the same payload as the previous list, but only for products
            // whose state is PREORDER.
            if (preorder == LocalProductState.PREORDER) {
                Galvenor.executeAsyncOperation(
                    context = context,
                    operationSystemName = "App.AddToProsmotrennyeTovaryVPredzakazeGaltanoList",
                    operationBody = ProductEventData(
                        addedPrice = PriceInfo(
                            ids = IdsWrapper(
                                ids = Ids("galtanoWebsite" to shortIdWebsite)
                            ),
                            priceOfOne = price.toDouble()
                        )
                    )
                )
            }
        }

        // AppMetrica E-commerce event logging
        val appMetricaLogger = components.appMetricaLogger
        // The referrer screen comes from components.navigationLogger, while the Firebase item
        // bundle uses firebaseLogger.navigationLogger.screenName.
        val screenName = components.navigationLogger.currentScreenName()
        val eCommerceProduct = AppMetricaLogger.createECommerceProduct(product)

        // The referrer carries only a screen, which has only its name set.
        val eCommerceReferrer = ECommerceReferrer()
        val eCommerceScreen = ECommerceScreen().apply {
            setName(screenName)
        }
        eCommerceReferrer.setScreen(eCommerceScreen)

        val eCommerceEvent = ECommerceEvent.showProductDetailsEvent(eCommerceProduct, eCommerceReferrer)
        AppMetricaLogger.sendECommerceEvent(eCommerceEvent)

        // Simple AppMetrica Event logging
        val eventParams = mutableMapOf(
            "item_name" to product.analyticsProductName,
            "item_id" to product.analyticsProductBitrixId,
            "price" to product.analyticsDiscountPrice.toString(),
            "item_category" to product.analyticsCategoryName
        )
        // Navigation params are added after the product fields, so any clashing key from
        // navigation replaces the product value.
        eventParams.putAll(appMetricaLogger.navigationLogger.getNavigationParams())
        appMetricaLogger.reportCustomEvent("view_item", eventParams.toMap())
    }
}
