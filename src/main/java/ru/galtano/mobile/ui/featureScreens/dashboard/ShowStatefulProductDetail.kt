/*
 * Adapts a stateful product callback to toggleFavoriteStateful; the second argument is dropped,
 * while the string and the trailing integer are forwarded.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import ru.galtano.mobile.model.commonRepositories.product.ProductStateful

class ShowStatefulProductDetail(private val receiver: DashboardViewModel) : (ProductStateful, Int?, String?, Int?) -> Unit {
    override fun invoke(stateful: ProductStateful, integer: Int?, s: String?, integer1: Int?) {
        receiver.toggleFavoriteStateful(stateful, s, integer1)
    }
}
