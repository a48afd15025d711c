/*
 * Kind 0 wraps a paging request result as a success for page value. Any other kind treats the
 * input as a Throwable, logs it and turns it into a product-removing error carrying value.
 */
package paging

import app.basket4.BasketAction
import app.errors.ParsedError
import paging2.PagingRequestResult
import paging2.PagingResult

class ResultMapper(
    val value: Int,
    val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any = when(kind) {
        0->PagingResult.Success(value, (p1 as PagingRequestResult<Any?>))
        else -> {
            val error = p1 as Throwable
            logging.Logger.broadcaster.e(error)
            // Throws ClassCastException when the error is not a ParsedError.
            BasketAction.ProductRemovingError(value, (error as ParsedError))
        }
    }
}
