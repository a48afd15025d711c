package app.product2

import app.domain.SeriesDomain
import app.network.HttpErrorMapper
import logging.Logger as Logger2
import app.errors.DefaultErrorParser
import kotlin.coroutines.cancellation.CancellationException

internal class LoadSeriesInfoCoroutine(
    private val viewModel: ProductScreenViewModel,
    private val seriesId: String,
) {

    suspend operator fun invoke(): SeriesDomain {
        // Catches every Throwable except cancellation, so callers never see the raw exception from loadSeries, only
        // the mapped one.
        return try {
            viewModel.platformProductsInteractor.listingSource.fetchSeriesInfo(seriesId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Log the failure, then rethrow it as an API error
            Logger2.e(e)
            throw HttpErrorMapper.toApiError(e, DefaultErrorParser)
        }
    }
}
