/*
 * Closed set of product availability states for the product UI, where only Preorder carries data,
 * a start date kept as text.
 */
package app.product.ui

sealed class AvailabilityStatus {
    data object Available : AvailabilityStatus()

    data object ShopsOnly : AvailabilityStatus()

    data object PrintRequest : AvailabilityStatus()

    data class Preorder(
        val startDate: String,
    ) : AvailabilityStatus()

    data object Few : AvailabilityStatus()

    data object Last : AvailabilityStatus()

    data object Unavailable : AvailabilityStatus()
}
