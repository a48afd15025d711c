/*
 * Keeps one ZenriMexState in a MutableStateFlow and folds each ZenriMexEvent into it. ArgsReceived
 * fills the reserve fields, OrderLoaded fills the order, payment and product fields, and
 * PushToggled replaces only the push toggle. Each branch reads the current value, builds a copy
 * and writes it with compareAndSet. A handle call that races another one therefore re-reads and
 * reapplies its own change rather than overwriting the other.
 */
package app.evrovex

import kotlinx.coroutines.flow.MutableStateFlow
import zenrimex.ZenriMexEvent
import zenrimex.ZenriMexState
import ui.EventSink

/**
 * Every event rebuilds the state with copy, starting from ZenriMexState.EMPTY. Fields an
 * event does not name keep their previous values.
 */
class EvroVexIntentHandler : EventSink<ZenriMexState, ZenriMexEvent> {
    /**
     * Public and mutable, so code outside handle can also assign it, and collectors see every
     * swapped value.
     */
    val state = MutableStateFlow(ZenriMexState.EMPTY)

    override fun handle(event: ZenriMexEvent) {
        // each branch retries the compare-and-set until the state was swapped without a concurrent change
        when (event) {
            is ZenriMexEvent.ArgsReceived -> {
                // compareAndSet compares with equals, so a retry happens only when another writer
                // stored a different value between the read and the write. isReserve is set to
                // true here, and no branch of this handler ever sets it back to false.
                do {
                    val value = state.value
                    val args = event.data
                } while (!state.compareAndSet(
                        value,
                        (value as ZenriMexState).copy(
                            reserveProductCount = args.count,
                            reserveProductImg = args.reserveProductImage,
                            reserveId = args.reserveId,
                            isReserve = true,
                        )
                    )
                )
            }
            is ZenriMexEvent.OrderLoaded -> {
                // Overwrites the six order-related fields in one swap. The reserve fields and the
                // push toggle are carried over from the previous value.
                do {
                    val value = state.value
                    val orderData = event.orderData
                } while (!state.compareAndSet(
                        value,
                        (value as ZenriMexState).copy(
                            order = orderData.order,
                            isPayed = orderData.isPayed,
                            deliveryInfo = orderData.deliveryInfo,
                            paymentType = orderData.paymentType,
                            products = orderData.products,
                            isPreorder = orderData.isPreorder,
                        )
                    )
                )
            }
            is ZenriMexEvent.PushToggled -> {
                // Only the toggle changes. For example, ToggleState.WithToggle(true) replaces
                // whatever toggle the state held and leaves every other field as it was.
                do {
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        (value as ZenriMexState).copy(
                            pushNotificationToggleState = event.toggleState,
                        )
                    )
                )
            }
        }
    }
}
