package app.product2

import app.domain.PublisherDomain
import app.network.HttpErrorMapper
import logging.Logger as Logger2
import app.errors.DefaultErrorParser
import kotlin.coroutines.cancellation.CancellationException

internal class LoadPublisherInfoCoroutine(
    private val viewModel: ProductScreenViewModel,
    private val publisherId: String,
) {

    suspend operator fun invoke(): PublisherDomain {
        // Catches every Throwable except cancellation, so callers never see the raw exception from loadPublisher, only
        // the mapped one.
        return try {
            viewModel.platformProductsInteractor.listingSource.fetchPublisherInfo(publisherId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Log the failure, then rethrow it as an API error
            Logger2.e(e)
            throw HttpErrorMapper.toApiError(e, DefaultErrorParser)
        }
    }
}
