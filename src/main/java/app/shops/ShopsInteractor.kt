package app.shops

import app.state4.ViewStateHolder
import storage.ShopStorage

/** The shop map's state ([manager]) and the store of the shop the user chose ([cityCache]). */
class ShopsInteractor(
    val manager: ViewStateHolder,
    val cityCache: ShopStorage,
)
