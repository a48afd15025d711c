/*
 * Adapts a stateful product callback to onStatefulProductActionClicked, ignoring the second
 * argument and forwarding the string and the last integer.
 */
package ru.galtano.mobile.ui.featureScreens.dashboard

import ru.galtano.mobile.model.commonRepositories.product.ProductStateful

class ShowStatefulProductAction(private val receiver: DashboardViewModel) : (ProductStateful, Int?, String?, Int?) -> Unit {
    override fun invoke(stateful: ProductStateful, integer: Int?, s: String?, integer1: Int?) {
        receiver.onStatefulProductActionClicked(stateful, s, integer1)
    }
}
