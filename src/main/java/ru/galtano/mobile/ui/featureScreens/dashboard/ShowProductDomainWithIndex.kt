/*
 * Adapts a product callback to toggleFavorite; the index argument is ignored, and only the string
 * and the trailing integer are forwarded.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class ShowProductDomainWithIndex(private val receiver: DashboardViewModel) : (ProductDomain, Int, String?, Int?) -> Unit {
    override fun invoke(domain: ProductDomain, index: Int, s: String?, integer: Int?) {
        receiver.toggleFavorite(domain, s, integer)
    }
}
