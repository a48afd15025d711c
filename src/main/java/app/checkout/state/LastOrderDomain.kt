/*
 * Holds an optional last Order together with an isPossible flag.
 */
package app.checkout.state

import suggestion.Order

data class LastOrderDomain(
    val isPossible: Boolean,
    val order: Order?
)
