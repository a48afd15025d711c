/*
 * Marks a product badge as either a discount or one realization-type badge.
 */
package ru.galtano.mobile.model.commonRepositories.product

sealed class BadgeState {
    data object Discounted : BadgeState()

    data class RealizationType(
        val type: ProductBadgeState,
    ) : BadgeState()
}
