package startup

import basket.interactor.BasketInteractor
import io.reactivex.Observable
import io.reactivex.Single
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState

/**
 * What the start loads besides favourites: the basket state, and afterwards the product-state
 * changes (added to the basket or not) that move the basket badge.
 */
class StartupDataSource(private val basketInteractor: BasketInteractor) {
    val productChanges = Changes<Map<String, LocalProductState>>(basketInteractor.productsStateManagerRef.stateSubject)

    fun load(): Single<Any> = basketInteractor.loadBasketState()

    class Changes<T : Any>(val observable: Observable<T>)
}
