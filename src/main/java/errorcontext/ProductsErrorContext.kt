package errorcontext

/** Names the product list requests as the place an error came from, for HttpErrorMapper.toApiError. */
object ProductsErrorContext
