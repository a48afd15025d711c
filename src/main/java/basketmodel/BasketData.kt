package basketmodel

import app.catalog.basket.ItemsSummary
import app.catalog.basket.ProductSection

/** A loaded basket ([content]) with the stored flag telling whether the Book24 notice is on. */
data class BasketData(
    val content: ItemsSummary,
    val showBook24Notification: Boolean,
)

/** The basket screen's load (BasketStateCombiner): the basket and the product shelves shown under it. */
data class BasketScreenData(
    val basket: BasketData,
    val sections: List<ProductSection>,
)
