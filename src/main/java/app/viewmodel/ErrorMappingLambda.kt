/*
 * Holds two result mappers behind one Function1, chosen by kind: kind 0 maps a ParsedError from a
 * delivery-cost request into a courier event, and any other kind turns a loaded BasketDomain into
 * basket state via BasketStateReducer.buildState.
 */
package app.viewmodel

import app.basket3.BasketStateReducer
import app.delivery.CourierDelivery
import app.catalog.basket.BasketDomain
import ru.galtano.mobile.domain.address_search.model.AddressDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import app.errors.ParsedError
import courier.CourierEvent

// Several lambdas share this class; [kind] selects the body that runs.
class ErrorMappingLambda(private val owner: Function2<*, *, *>, private val first: Any, private val second: Any, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val epic = owner as PaymentEpic
                val delivery = first as CourierDelivery
                val address = second as AddressDomain
                val error = p1 as ParsedError
                // This error code keeps the address but marks it as unavailable.
                return if (error.code == "5fdf973a-8bb5-4b99-951c-b9e8d6c5918a") {
                    // The stored delivery drops its cost and is marked unavailable, matching the
                    // error path of PaymentEpic.startPayment.
                    epic.checkoutInteractor.selectDelivery(delivery.copy(address = address, deliveryCost = null, isAddressAvailable = false))
                    CourierEvent.AddressChanged(address, null, false)
                } else {
                    // Any other error code is reported as a failure that still carries the
                    // address.
                    CourierEvent.Failed(error, address)
                }
            }
            else -> {
                val reducer = owner as BasketStateReducer
                val product = first as ProductDomain
                @Suppress("UNCHECKED_CAST")
                val existing = second as List<BasketDomain>
                val basketDomain = p1 as BasketDomain
                // The reducer instance is handed to the static builder together with the new
                // basket, the product id and the earlier basket list.
                return BasketStateReducer.buildState(reducer, basketDomain, product.id, existing, 6)
            }
        }
    }
}
