/*
 * Maps a list index to firstLoad's result for the section at that index; an index out of range
 * throws.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.catalog.basket.ProductSection
import app.product.ui.ActionLambda

internal class IndexedItemMapper(
    private val firstLoad: ActionLambda,
    private val sections: List<ProductSection>
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? = firstLoad(idx, sections[idx])
}
