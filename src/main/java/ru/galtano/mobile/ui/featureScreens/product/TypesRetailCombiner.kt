/*
 * Pairs reservation types with store points unchanged, as the zip combiner for those two requests.
 */
package ru.galtano.mobile.ui.featureScreens.product

import productdata.StorePoints

object TypesRetailCombiner : (List<Any>, StorePoints) -> Pair<List<Any>, StorePoints> {
    override fun invoke(types: List<Any>, retail: StorePoints): Pair<List<Any>, StorePoints> = Pair(types, retail)
}
