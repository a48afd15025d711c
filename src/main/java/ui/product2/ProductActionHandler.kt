package ui.product2

import app.di.ProductCardNavAction
import app.extensions.intOrZero
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.ui.featureScreens.dashboard.DashboardFragment

/** Kind 0 passes the product to a callback; any other kind tracks the click and opens the product card from the dashboard. */
class ProductActionHandler<F>(val fragment: F, val kind: Int) : (ProductDomain, Int, String?, Int?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(product: ProductDomain, position: Int, blockTitle: String?, discountPercent: Int?) {
        when (kind) {
            // Because of erasure, this cast checks only that fragment is a one-argument function.
            // A wrong fragment type fails with ClassCastException when the click arrives.
            0 -> (fragment as (ProductDomain) -> Unit).invoke(product)
            else -> (fragment as DashboardFragment).run {
                appAnalyticsManager.trackProductView(
                    product,
                    position,
                    blockTitle,
                    discountPercent
                )
                // The view is tracked before navigating, so it is recorded even if the card opens
                // on a later frame.
                navigate(ProductCardNavAction(product.id, discountRate = discountPercent.intOrZero(), blockTitle = blockTitle))
            }
        }
    }
}
