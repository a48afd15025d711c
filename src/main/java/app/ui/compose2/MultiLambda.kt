/*
 * Runs one of several small click, state and analytics actions, chosen by a numeric id, behind a
 * single zero-argument function type. Each instance holds a receiver and an argument whose real
 * types depend on the id. The invoke method casts both to those types and runs the matching
 * branch. Most branches pass the argument to a callback; one toggles a state first, one sends
 * checkout analytics and one builds a filtered product list.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import app.actions2.ItemCallbacks
import app.analytics.AnalyticsTracker
import app.analytics.AppMetricaLogger
import app.basket2.BasketProductState
import app.common.Item
import app.compose.widgets.ProfileNavigation
import app.constructor.ConstructorPage
import app.delivery2.PickupPoint
import app.delivery2.PickupPointCallbacks
import app.page.PageContent
import app.productscreen.state.ProductScreenActions
import domain.ProductProperty
import io.appmetrica.analytics.ecommerce.ECommerceCartItem
import io.appmetrica.analytics.ecommerce.ECommerceEvent
import io.appmetrica.analytics.ecommerce.ECommerceOrder
import io.appmetrica.analytics.ecommerce.ECommerceProduct
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.ui.featureScreens.preoder.model.PreorderProduct
import suggestion.Order

/**
 * The receiver and argument types are fixed only by the id, so an instance built with the wrong
 * pair for its id fails when invoked.
 */
class MultiLambda(
    val receiver: Any?,
    val id: Int,
    val argument: Any?,
) : () -> Any? {
    /**
     * Returns Unit for every id except 1, which returns the filtered product list instead.
     */
    override fun invoke(): Any? {
        when (id) {
            // Flips the boolean before calling onToggle, so the callback already sees the new
            // value: false becomes true, then onToggle runs.
            0 -> {
                val onToggle = receiver as () -> Unit
                val toggleState = argument as MutableState<Boolean>
                toggleState.value = !toggleState.value
                onToggle()
            }

            1 -> {
                val callbacks = receiver as ItemCallbacks
                val products = argument as List<ProductCatalogStateful>
                // A derived state is created afresh on each call and read at once; each element of
                // its value is used as an index into products, and getOrNull drops any index
                // outside the list, so indices 0 and 5 over a three-item list yield only the first
                // product.
                return derivedStateOf(
                    ProfileNavigation(callbacks, 1)
                ).value.mapNotNull {
                    products.getOrNull(it)
                }
            }

            2 -> {
                val onPropertyClick = receiver as (ProductProperty) -> Unit
                val property = argument as ProductProperty
                onPropertyClick(property)
            }

            3 -> {
                val onItemClick = receiver as (Item) -> Unit
                val item = argument as Item
                onItemClick(item)
            }

            4 -> {
                val callbacks = receiver as PickupPointCallbacks
                val pickupPoint = argument as PickupPoint
                callbacks.onSelectPickupOnMapClick(pickupPoint)
            }

            5 -> {

                // Reports a single preorder product twice: as an AppMetrica e-commerce
                // begin-checkout event and as a custom begin_checkout event.
                val tracker = receiver as AnalyticsTracker
                val preorderProduct = argument as PreorderProduct
                val productId = preorderProduct.productId
                val logger = tracker.appMetricaLogger
                val productName = preorderProduct.title
                // The discounted price serves as both the product's actual price and the cart item
                // price, while normalPrice becomes the original price.
                val discPrice = preorderProduct.discountPrice

                val discPriceStr = discPrice.toString()
                val eCommerceProduct = ECommerceProduct(productId).apply {
                    name = productName
                    categoriesPath = emptyList()
                    actualPrice = AppMetricaLogger.createRubPrice(discPrice)
                    originalPrice = AppMetricaLogger.createRubPrice(preorderProduct.normalPrice)
                    // Only the authors entry carries a value; every other payload key is sent as
                    // null.
                    payload =  mapOf(
                        "Издательство" to null,
                        "Серия" to null,
                        "Автор" to preorderProduct.authors,
                        "Год издания" to null,
                        "Новинка" to null,
                        "Бестселлер" to null,
                        "В наличии" to null
                    )
                }


                // The order id is the fixed string "none", and the cart holds this one product at
                // quantity 1.0.
                AppMetricaLogger.sendECommerceEvent(
                    ECommerceEvent.beginCheckoutEvent(
                    ECommerceOrder(
                        "none",
                        wrapInList(
                            ECommerceCartItem(
                                eCommerceProduct,
                                AppMetricaLogger.createRubPrice(discPrice),
                                1.0,
                            )
                        )
                    )
                )
                )

                val params = mapOf(
                    "item_name" to productName,
                    "item_id" to productId,
                    "price" to discPriceStr
                )


                // The params map is nested under the product id as its single key.
                logger.reportCustomEvent("begin_checkout", mapOf(productId to params))
            }

            6 -> {
                val link = receiver as ConstructorPage.Section.Link
                val actions = argument as ProductScreenActions
                // Nothing is sent when the link has no request.
                link.request?.let {
                    actions.onConstructorLinkClick(it.content, it.path, it.method)
                }
            }

            7 -> {
                val onItemClick = receiver as (Item) -> Unit
                val productState = argument as BasketProductState
                onItemClick(productState.item)
            }

            8 -> {
                val onPageClick = receiver as (PageContent) -> Unit
                val page = argument as PageContent
                onPageClick(page)
            }

            else -> {
                // Any id outside 0 to 8 lands here, so the argument must then be an Order.
                val onItemClick = receiver as (Item) -> Unit
                val order = argument as Order
                onItemClick(order.item)
            }
        }
        return Unit
    }
}
