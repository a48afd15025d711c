package app.product2

import app.domain.AuthorDomain
import app.errors.DefaultErrorParser
import logging.Logger as Logger2
import app.network.HttpErrorMapper
import kotlin.coroutines.cancellation.CancellationException

// Coroutine body of loadAuthorInfo: failures are logged and mapped before they are rethrown
internal suspend fun ProductScreenViewModel.loadAuthorInfoCoroutine(authorId: String): AuthorDomain = try {
    platformProductsInteractor.listingSource.fetchAuthorInfo(authorId)
} catch (ex: CancellationException) {
    throw ex
} catch (ex: Throwable) {
    // The raw exception is logged before mapping, so the log keeps the original cause while
    // callers only see the mapped error.
    Logger2.e(ex)
    throw HttpErrorMapper.toApiError(ex, DefaultErrorParser)
}
