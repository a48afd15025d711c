/*
 * Works as a function object whose behaviour is fixed by variant at construction. With variant 0,
 * owner must be a BasketActor and product a ProductDomain, and invoking it only records analytics.
 * With any other variant, owner must be a BasketInteractor, product a ProductCatalogStateful and
 * the invoke argument the basket id string, and invoking it builds the add-to-basket request
 * chain.
 */
package app.basket3

import basket.interactor.BasketInteractor
import app.dispatch.errorMapperAddToBasket
import app.mobile.callbacks.ProductDataMapper
import ru.galtano.mobile.model.commonRepositories.product.ProductAnalyticAbstraction
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.basket.AddToBasketRequestBody

/**
 * Добавление товара в корзину: при [variant] 0 отправляет аналитику,
 * иначе выполняет запрос добавления в корзину с переданным basketId.
 */
class BasketAddHandler(
    private val owner: Any,
    private val product: ProductAnalyticAbstraction,
    private val quantity: Int,
    private val variant: Int,
) : (Any?) -> Any {

    override fun invoke(o: Any?): Any = when (variant) {
        0 -> {
            // The casts are unchecked until invoke runs, so an owner or product that does not
            // match variant fails here with ClassCastException.
            val actor = owner as BasketActor
            actor.analytics.trackAddToCartWithDetails(
                product = product as ProductDomain,
                quantity = quantity
            )
            // The analytics branch returns Unit, so only the other branch yields a stream that
            // callers can chain.
            Unit
        }

        else -> {
            val interactor = owner as BasketInteractor
            val catalogProduct = product as ProductCatalogStateful
            val basketId = o as String
            val repository = interactor.basketRepository
            val bkId = catalogProduct.getBkIdIntOrZero()
            // The request goes through apiRequestHelper, its result is mapped by
            // ProductDataMapper, and a failure is replaced by the stream errorMapperAddToBasket
            // builds before flatMap hands each mapped result, together with the same catalog
            // product, to consumeAddition.
            repository.apiRequestHelper(
                repository.api.addToBasket(
                    basketId,
                    AddToBasketRequestBody(bkId, quantity, false, false)
                )
            )
                .map(ProductDataMapper)
                .onErrorResumeNext(::errorMapperAddToBasket)
                .flatMap { interactor.consumeAddition(catalogProduct, it) }
        }
    }
}
