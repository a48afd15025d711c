/*
 * Contract for handlers that take events one at a time, with batched delivery passing each in
 * argument order.
 */
package ui

interface EventSink<STATE, EVENT> {
    fun handle(event: EVENT)

    fun handleAll(vararg events: EVENT) {
        events.forEach { event ->
            handle(event)
        }
    }
}
