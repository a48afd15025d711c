/*
 * Used as a visibility callback. Only a true argument passes the section's products, display name
 * and index to actions.onShelveVisible; false does nothing.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.basket2.BasketActions
import app.catalog.basket.ProductSection

internal class ItemRemoveConfirm(
    private val actions: BasketActions,
    private val section: ProductSection,
    private val sectionIndex: Int
) : (Boolean) -> Unit {
    override fun invoke(invisible: Boolean) {
        if (invisible) actions.onShelveVisible(section.products, section.displayName(), sectionIndex)
    }
}
