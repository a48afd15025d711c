package app.compose.lambdas


import effects.ReleaseEffect

import interaction.PressSource


import material.ModalState


import payment.PaymentStatus
import payment.PaymentUpdate
import payment.PaymentViewModel

import paymentcheck.PaymentMethodCheckResult





import android.webkit.GeolocationPermissions

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

class CallbackLambda(
    val captured: Any?,
    val case_index: Int,
    val captured_other: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (case_index) {
            0 -> {
                val callback = captured as GeolocationPermissions.Callback
                // With retain set to false, the WebView keeps this answer only for the current
                // page, so the origin can be asked again later.
                callback.invoke(captured_other as String, p1 as Boolean, false)
                return Unit
            }
            1 -> {
                val orderManager = captured as MutableState<Any?>
                val viewModel = captured_other as PressSource
                val effectScope = p1 as DisposableEffectScope
                return ReleaseEffect(orderManager, viewModel)
            }
            3 -> {
                val viewModel = captured as PaymentViewModel
                val paymentMethodCheckError = captured_other as PaymentStatus
                val paymentMethodCheckResult = p1 as PaymentMethodCheckResult
                // captured_other must be PaymentStatus.Checked; any other PaymentStatus throws
                // ClassCastException. Only its method is copied into the new Checked.
                val paymentMethodCheckError2 = PaymentStatus.Checked((paymentMethodCheckError as PaymentStatus.Checked).method)
                return PaymentUpdate(viewModel, paymentMethodCheckError2, paymentMethodCheckResult)
            }
            else -> {
                val state = captured as ModalState
                val onHidden = captured_other as Function0<*>
                val error = p1 as Throwable
                // onHidden runs only when the modal reports it is not visible. A still-visible
                // modal leaves the error without effect.
                if (!state.isVisible()) {
                    onHidden.invoke()
                }
                return Unit
            }
        }
    }
}
