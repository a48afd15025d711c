/*
 * Maps a single untyped argument in one of several ways, chosen by caseIndex, which is fixed at
 * construction. Each branch casts p1 to the type that case expects, so a wrong argument type
 * throws ClassCastException. Cases 0, 3, 7 and 9, and the else branch, return Unit after the cast.
 */
package app.lambdas

import checkout2.CheckoutEffect
import app.checkout3.DeliveryMethod
import app.checkout3.PaymentMethodDomain
import api.ApiResponse
import app.errors.ParsedError
import app.layout.Placeable
import app.lazygrid.GridItemSpan
import app.lazygrid.LazyGridSpanProvider
import logging.Logger2
import app.payment.PayForOrderResult
import pickup.PickupAction
import app.shelf.ErrorEvent
import compose.internal.LifecycleScopes
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.checkout.payment.PaymentMethodDto
import ru.galtano.mobile.model.remoteDataModels.payment.PayForOrderDto

class MappingLambda(
    val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val placementScope = p1 as Placeable.PlacementScope?
                Unit
            }
            1 -> {
                // In this case p1 must be both a Throwable and a ParsedError, or the second cast
                // fails after the error has already been logged.
                Logger2.broadcaster.logError(p1 as Throwable)
                CheckoutEffect.ShowError(p1 as ParsedError)
            }
            // Null response data gives null rather than an empty list.
            2 -> {
                ((p1 as ApiResponse).data as List<PaymentMethodDto>?)?.let {
                    it.map { paymentMethodDto ->
                        val content = paymentMethodDto.id ?: ""
                        val obj = paymentMethodDto.id ?: ""
                        val fromId = DeliveryMethod.fromId(obj)
                        PaymentMethodDomain(
                            content,
                            fromId,
                        )
                    }
                }
            }
            3 -> {
                val placementScope = p1 as String?
                Unit
            }
            4 -> {
                ErrorEvent(p1 as ParsedError)
            }
            // Returns true only when p1 is null.
            5 -> {
                (p1 == null) as Boolean
            }
            6 -> {
                PickupAction.Failed(p1 as ParsedError)
            }
            7 -> {
                val placementScope = p1 as Int
                Unit
            }
            // A missing success flag counts as false.
            8 -> {
                (p1 as PayForOrderDto).let { payForOrderDto ->
                    PayForOrderResult(
                        payForOrderDto.acvForm,
                        payForOrderDto.success ?: false,
                    )
                }
            }
            9 -> {
                val placementScope = p1 as app.text.TextFieldValue
                Unit
            }
            // The span count from the provider is packed with toPackedSpan before it is wrapped in
            // a GridItemSpan.
            10 -> {
                GridItemSpan(
                    LifecycleScopes.toPackedSpan((p1 as LazyGridSpanProvider).getSpanCount()),
                )
            }
            11 -> {
                (p1 as ProductDomain).id
            }
            else -> {
                val placementScope = p1 as Boolean
                Unit
            }
        }
    }
}
