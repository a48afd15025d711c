/*
 * Runs one of five unrelated callbacks, chosen by an integer kind. It reads the two stored values
 * and the call argument through unchecked casts, and their expected types depend on that kind.
 * Kind 0 adds one PhotoItem per picture to a lazy list. Kind 1 updates an entry keyed by a request
 * inside a synchronized block. Kind 2 turns a result state into product events. Kind 3 calls two
 * stored functions in turn. Any other kind starts a basket product deletion. If the stored values
 * don't match the kind, invoke throws ClassCastException.
 */
package app.reviewlist.ui

import Af.PickupPointsResultMapper
import B2.h
import Dk.ConsumerDispatcher
import Dk.MappingLambda
import F0.B_2
import Jl.ActionDispatcher
import app.core2.ResultState
import app.errors.ParsedError
import Z0.P_2
import Z0.Q_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import logging.Logger2
import app.callbacks3.ProductEvent
import app.callbacks3.ProductViewModel
import app.basket2.BasketProductState
import r.y_2
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState
import ru.galtano.mobile.model.commonRepositories.product.ProductStateful
import picture.PictureResizable
import basket.interactor.BasketInteractor

// Shared callback; [kind] selects which of the merged behaviours runs.
class DispatchLambda : (Any?) -> Any? {
    /**
     * Values 0 to 3 each select their own branch, and every other value falls through to the
     * basket deletion branch.
     */
    @JvmField val kind: Int
    /**
     * Its type depends on kind: a photo callback, a P_2 request, a ProductStateful, a function or
     * a BasketInteractor.
     */
    @JvmField val onSelect: Any?
    @JvmField val items: Any?

    @Suppress("UNUSED_PARAMETER")
    constructor(kind: Int, onSelect: Any?, items: Any?, flag: Boolean) {
        this.kind = kind
        this.onSelect = onSelect
        this.items = items
    }

    /**
     * Sets the same three fields as the first constructor, with the arguments in another order and
     * without the Boolean that the first constructor ignores.
     */
    constructor(items: Any?, kind: Int, onSelect: Any?) {
        this.kind = kind
        this.items = items
        this.onSelect = onSelect
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val photos = items as List<PictureResizable>
                val onPhotoSelect = onSelect as (PictureResizable) -> Unit
                (argument as LazyListScope).items(photos) { photo ->
                    PhotoItem(photo, onPhotoSelect)
                }
                // Branches 0 to 3 return Unit, but the deletion branch returns the value built by
                // rd.g_2.
                return Unit
            }

            1 -> {
                val cache = items as B_2
                val request = onSelect as P_2
                val result = argument as Q_2
                // Keep the result only when it may be cached, otherwise drop the entry.
                synchronized(cache.a as h) {
                    // The result's b() check and the d or e call run while holding cache.a's
                    // monitor, so invocations sharing that object cannot interleave these steps.
                    if (result.b()) {
                        (cache.b as y_2<P_2, Q_2>).d(request, result)
                    } else {
                        (cache.b as y_2<P_2, Q_2>).e(request)
                    }
                }
                return Unit
            }

            2 -> {
                val viewModel = items as ProductViewModel
                val product = onSelect as ProductStateful
                val result = argument as ResultState<*>
                // A Loading state posts ProductStateChanging for the product's bkId and nothing
                // else.
                if (result is ResultState.Loading) {
                    viewModel.postSingleEvents(ProductEvent.ProductStateChanging(product.bkId))
                }

                if (result is ResultState.Loading || result is ResultState.Failure) {
                    if (result is ResultState.Failure) {
                        // The failure's throwable must be a ParsedError, or the cast throws before
                        // anything is logged or posted.
                        val error = result.throwable as ParsedError
                        Logger2.e(error)
                        viewModel.postSingleEvents(
                            ProductEvent.ErrorEvent(
                                product.bkId,
                                error,
                            )
                        )
                    }
                } else {
                    // Every state that is neither Loading nor Failure is treated as success and
                    // marks the product ADDED_TO_CART.
                    viewModel.postSingleEvents(
                        ProductEvent.ProductStateChanged(
                            product.bkId,
                            LocalProductState.ADDED_TO_CART,
                        )
                    )
                }
                return Unit
            }

            // onSelect runs before items, both with the same argument, and their return values are
            // discarded.
            3 -> {
                (onSelect as (Any?) -> Any?).invoke(argument)
                (items as (Any?) -> Any?).invoke(argument)
                return Unit
            }

            else -> {
                val interactor = onSelect as BasketInteractor
                val products = items as List<BasketProductState>
                val basketId = argument as String
                val repository = interactor.basketRepository
                // The ids keep the order of the products list, and an empty list gives an empty id
                // list.
                val productIds = products.map { product -> product.item.id }
                val request = repository.apiRequestHelper(repository.basketApiService.deleteProducts(basketId, productIds))
                    .j(Cd.a_2.b)
                val mapped = rd.m_2(request, PickupPointsResultMapper(MappingLambda(5), 7))
                // The products and interactor go along with ActionDispatcher into the final step,
                // so the original list is available after the request completes.
                return rd.g_2(mapped, ConsumerDispatcher(5, ActionDispatcher(products, 5, interactor)))
            }
        }
    }
}
