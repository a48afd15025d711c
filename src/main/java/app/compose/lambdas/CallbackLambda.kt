/*
 * Turns each invoke call into one of six results chosen by case_index, built from the two captured
 * values and the argument. Case 0 answers a geolocation permission prompt. Cases 1 and 2 take a
 * Compose effect scope and return an effect or disposer object. Case 3 builds a payment update
 * from a checked method, and case 4 builds a delivery info request and maps its result. Any other
 * index calls onHidden when the ModalState is not visible.
 */
package app.compose.lambdas

import adapters.FunctionAdapter

import effects.ReleaseEffect

import interaction.PressSource

import mappers.DeliveryLambda

import material.ModalState

import observers.ObserverDisposer
import observers.StateObserver

import payment.PaymentStatus
import payment.PaymentUpdate
import payment.PaymentViewModel

import paymentcheck.PaymentMethodCheckResult

import product.ProductViewModel

import rx.RxCalls

import rxops.MappedSingle

import watch.Watchable

import android.webkit.GeolocationPermissions

import androidx.compose.runtime.K_2
import androidx.compose.runtime.MutableState

/**
 * captured and captured_other are cast separately in each case, so case_index must match their
 * real types or invoke throws ClassCastException.
 */
class CallbackLambda(
    val captured: Any?,
    val case_index: Int,
    val captured_other: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (case_index) {
            0 -> {
                val callback = captured as GeolocationPermissions.Callback
                // Grants or denies the captured origin according to the Boolean argument; the
                // third argument false asks WebView not to retain the decision, so the same origin
                // can be asked again.
                callback.invoke(captured_other as String, p1 as Boolean, false)
                return Unit
            }
            1 -> {
                val orderManager = captured as MutableState<*>
                val viewModel = captured_other as PressSource
                val effectScope = p1 as K_2
                return ReleaseEffect(orderManager, viewModel)
            }
            2 -> {
                val locationManagerr = captured as Watchable
                val orderManager = captured_other as MutableState<*>
                val effectScope = p1 as K_2
                // The observer wraps the captured MutableState and is registered before the
                // ObserverDisposer is built, and that disposer receives the same watchable and
                // observer pair.
                val orderObserver = StateObserver(orderManager)
                locationManagerr.addObserver(orderObserver)
                return ObserverDisposer(locationManagerr, orderObserver)
            }
            3 -> {
                val viewModel = captured as PaymentViewModel
                val paymentMethodCheckError = captured_other as PaymentStatus
                val paymentMethodCheckResult = p1 as PaymentMethodCheckResult
                // A fresh Checked status is built from the captured status's method; a captured
                // status that is not Checked throws ClassCastException here.
                val paymentMethodCheckError2 = PaymentStatus.Checked((paymentMethodCheckError as PaymentStatus.Checked).method)
                return PaymentUpdate(viewModel, paymentMethodCheckError2, paymentMethodCheckResult)
            }
            4 -> {
                val viewModel2 = captured as ProductViewModel
                val key = captured_other as String
                val customerId = p1 as String

                val repository = viewModel2.deliveryRepository
                // The location is read when the lambda runs, not when it is constructed, so cityId
                // follows the position at request time.
                val location = viewModel2.locationProvider.currentLocation()
                val single = repository.apiRequestHelper(
                    RxCalls.prepare(
                        repository.api.getProductDeliveryInfo(key, customerId, location.cityId, 31, "deliveryInfoTariff")
                    )
                )
                val mapper = FunctionAdapter(DeliveryLambda(13), 6)
                return MappedSingle(single, mapper)
            }
            else -> {
                val state = captured as ModalState
                val onHidden = captured_other as Function0<*>
                val error = p1 as Throwable
                // onHidden runs only when state.isVisible() is false; in both outcomes the result
                // is Unit.
                if (!state.isVisible()) {
                    onHidden.invoke()
                }
                return Unit
            }
        }
    }
}
