package app.basket3

import app.errors.GenericError
import app.errors.ParsedError
import app.basket4.BasketAction
import logging.Logger as Logger2

/**
 * Логирует ошибку и превращает её в эффект [BasketAction.ProductUpdatingError].
 */
class ErrorToEffectMapper(
    private val requestId: Int
) : (Throwable) -> Any {
    /**
     * Logs the error; one that is not a ParsedError becomes GenericError.UNKNOWN.
     */
    override fun invoke(e: Throwable): Any {
        Logger2.e(e)
        return BasketAction.ProductUpdatingError(
            productId = requestId,
            error = e as? ParsedError ?: GenericError.UNKNOWN
        )
    }
}
