/*
 * Wraps loadProductInfo so that cancellation passes through unchanged, while any other failure is
 * logged and turned into GenericError.UNKNOWN.
 */
package app.product5

import app.errors.GenericError
import kotlin.coroutines.cancellation.CancellationException
import logging.Logger as Logger2
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful

suspend fun getProductInfoCoroutine(
    interactor: ProductInteractor,
    productId: String
): ProductDetailStateful {
    try {
        return interactor.loadProductInfo(productId)
    } catch (e: CancellationException) {
        // This catch comes first because cancellation is itself an Exception and would otherwise
        // be logged and replaced.
        throw e
    } catch (e: Exception) {
        Logger2.broadcaster.e(e)
        throw GenericError.UNKNOWN
    }
}
