/*
 * Adapter that acts as an Rx predicate, a mapping function or an action, casting both constructor
 * values to the types the called method needs. The predicate keeps cache entries by age: with a
 * max age of 60, an entry exactly 60 old passes and one 61 old is dropped. apply builds a
 * LastOrderInfo, and run notifies a connection listener.
 */
package app.checkout.rx

import app.cache.CacheController
import app.cache.TimedEntry
import app.cache.settings.ExpirySettings
import app.checkout.state.CheckResult
import app.checkout.state.LastOrderDomain
import app.checkout.state.LastOrderInfo
import app.checkout3.PaymentMethodList
import app.connection.ConnectionSpec
import app.connection.listener.ConnectionListener
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class MultiAction(
    private val t: Any,
    private val r: Any,
) : Function<Any, Any>, Predicate<Any>, Action {

    // Passes entries that are not older than the configured maximum age.
    override fun test(value: Any): Boolean =
        !((t as CacheController).clock.now() - (value as TimedEntry).timestamp() > (r as ExpirySettings).maxAge())

    /**
     * The input value is ignored: the result combines the held LastOrderDomain with the delivery
     * info of a CheckResult.Checked and an empty payment-method list.
     */
    override fun apply(value: Any): Any = LastOrderInfo(
        lastOrder = (t as LastOrderDomain),
        checkResult = CheckResult.Checked(deliveryInfo = (r as CheckResult.Checked).deliveryInfo),
        paymentMethodCheckResult = PaymentMethodList.EMPTY,
    )

    /**
     * Passes the ConnectionSpec to the listener's onConnection.
     */
    override fun run() {
        (t as ConnectionListener).onConnection(r as ConnectionSpec)
    }
}
