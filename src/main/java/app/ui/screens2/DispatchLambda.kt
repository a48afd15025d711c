/*
 * Packs two unrelated callbacks into one function object, chosen by flg, with four captured
 * arguments cast to fixed types. Flag 0 handles a result state: success stores the captured
 * payment method and rechecks the certificate; failure passes the error to Logger.e and hands the
 * captured ParsedError to the consumer. Any other flag turns a numeric value into a delta against
 * an accumulated float.
 */
package app.ui.screens2

import app.core2.ResultState
import app.errors.ParsedError
import app.dispatch.BasketActionFunction
import app.checkout3.PaymentMethodDomain
import logging.Logger
import kotlin.jvm.internal.Ref.FloatRef
import y.H_2
import y.I_2
import y.L_2
import y.U_2
import u.j_2

class DispatchLambda(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val flg: Int
) : (Any?) -> Any? {

    /**
     * Every path returns Unit, and a wrong argument type for the chosen flag throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (flg) {
            0 -> {
                val presenter = arg0 as CertificateViewModel
                val method = arg1 as PaymentMethodDomain
                val consumer = arg2 as BasketActionFunction
                val errorConsumer = arg3 as ParsedError
                val result = p1 as ResultState<*>
                with(presenter) {
                    when (result) {
                        is ResultState.Success -> {
                            this.container.setPaymentMethod(method)
                            this.checkCertificate()
                        }

                        is ResultState.Failure -> {
                            Logger.e(result.error as ParsedError)
                            consumer(errorConsumer)
                        }

                        is ResultState.Loading -> {}
                    }
                }
            }

            else -> {
                val composableSlideStep = arg0 as FloatRef
                val composableCappedDelta = arg1 as I_2
                val composableSlideOffset = arg2 as U_2
                val consumer = arg3 as L_2
                val loop = p1 as j_2
                // For example, a value of 10 with 4 already accumulated gives a delta of 6.
                val delta = (loop.e.value as Number).toFloat() - composableSlideStep.element
                if (!H_2.a(delta)) {
                    val consumed = composableCappedDelta.c(composableSlideOffset, delta)
                    if (!H_2.a(delta - consumed)) {
                        loop.a()
                        return Unit
                    }
                    // The whole delta is added, so the next call measures only the new change.
                    composableSlideStep.element += delta
                }
                if (consumer(composableSlideStep.element) as Boolean) loop.a()
            }
        }
        return Unit
    }
}
