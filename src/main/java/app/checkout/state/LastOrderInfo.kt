/*
 * Bundles the last order with its check results, which default to a failed check and an empty
 * payment method list.
 */
package app.checkout.state

import app.checkout3.PaymentMethodDomain
import app.checkout3.PaymentMethodList

data class LastOrderInfo(
    val lastOrder: LastOrderDomain?,
    val checkResult: CheckResult = CheckResult.Failed(),
    val paymentMethodCheckResult: PaymentMethodList = PaymentMethodList.EMPTY
) {

    /**
     * Null when lastOrder or its order is null.
     */
    val lastOrderDetails: PaymentMethodDomain? = lastOrder?.order?.let { order ->
        PaymentMethodDomain(
            id = order.paymentMethod.id.toString(),
            type = order.paymentMethod
        )
    }
}
