/*
 * Adapts a four-argument product callback to onProductActionClicked, dropping the second argument
 * and forwarding the string and the last integer.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

class ShowProductDomainAction(private val receiver: DashboardViewModel) : (ProductDomain, Int?, String?, Int?) -> Unit {
    override fun invoke(domain: ProductDomain, integer: Int?, s: String?, integer1: Int?) {
        receiver.onProductActionClicked(domain, s, integer1)
    }
}
