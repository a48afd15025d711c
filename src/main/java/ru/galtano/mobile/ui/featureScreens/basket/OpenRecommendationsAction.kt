/*
 * A function reference that navigates from a product section of the basket screen. The
 * recommendations section opens a web link built from the site address, and the watched section
 * opens the product screen for watched products. Both are posted as single events on the
 * BasketViewModel.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket4.CartNavigation
import kotlin.jvm.internal.FunctionReferenceImpl
import app.catalog.basket.ProductSection
import ru.galtano.mobile.ui.featureScreens.productScreen.feature.models.ProductScreenArgs

class OpenRecommendationsAction(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<ProductSection, Any?> {
    override fun invoke(p0: ProductSection) {
        val productsViewModel = this.receiver as BasketViewModel
        when (p0) {
            is ProductSection.RecommendationsSection -> {
                // Joins the site address and the recommendations path with a single slash
                val sb = StringBuilder("https://www.shop.example")
                val str = "personal/recommendation"
                val str2 = "/"
                // The path has no leading slash, so the check always appends one. This leaves
                // exactly one separator between host and path.
                if (!str.startsWith(str2)) {
                    sb.append(str2)
                }
                sb.append("personal/recommendation")
                productsViewModel.postSingleEvents(CartNavigation.NavByLink(sb.toString()))
            }
            is ProductSection.WatchedSection -> {
                // Watched products open the in-app product screen by source type, not by a link.
                productsViewModel.postSingleEvents(CartNavigation.NavToProductScreen(ProductScreenArgs.BySourceType.WatchedProducts))
            }
        }
    }
}
