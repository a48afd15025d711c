/*
 * Every index within range yields the same key, "shelf"; indexing throws outside that range.
 */
package ru.galtano.mobile.ui.featureScreens.basket

import app.catalog.basket.ProductSection

internal class ShelfKeyMapper(
    private val sections: List<ProductSection>
) : (Int) -> Any? {
    override fun invoke(idx: Int): Any? {
        sections[idx]
        return "shelf"
    }
}
