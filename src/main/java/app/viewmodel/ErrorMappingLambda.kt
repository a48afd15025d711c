package app.viewmodel

import app.basket3.BasketStateReducer
import app.catalog.basket.BasketDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

// Several lambdas share this class; [kind] selects the body that runs.
class ErrorMappingLambda(private val owner: Function2<*, *, *>, private val first: Any, private val second: Any, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            else -> {
                val reducer = owner as BasketStateReducer
                val product = first as ProductDomain
                @Suppress("UNCHECKED_CAST")
                val existing = second as List<BasketDomain>
                val basketDomain = p1 as BasketDomain
                // The product id is passed together with the list the caller already held.
                return BasketStateReducer.buildState(reducer, basketDomain, product.id, existing, 6)
            }
        }
    }
}
