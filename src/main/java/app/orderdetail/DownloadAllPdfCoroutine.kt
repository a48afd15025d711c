/*
 * Downloads several certificate PDFs at once: for each id in pdfIds a child coroutine started in
 * the caller's scope asks viewModel.featureFlags.requestOrderStatus for a Uri, and the results are
 * awaited together as one list. viewModel.execute receives that suspending block plus a handler
 * that turns each ResultState into UI changes. The handler toggles the shared
 * isDownloadAllPdfLoading flag in certificateLoadingState, opens every returned Uri as an external
 * link, and shows a success or error snackbar.
 */
package app.orderdetail

import android.net.Uri
import app.core2.ResultState
import app.errors.ParsedError
import app.orders.OrderDetailEvent
import app.orders.OrderNavigationEvent
import app.snackbar.SnackbarType
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DownloadAllPdfCoroutine(
    private val viewModel: OrderDetailViewModel,
    private val pdfIds: List<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) = viewModel.execute(
        { result ->
            val stateHolder = viewModel.stateHolder
            // Loading raises the flag, and Success and Failure both lower it again, so the spinner
            // stops whichever way the download ends; copy keeps every other field of the current
            // loading state.
            when (result) {
                is ResultState.Loading -> stateHolder.onEvent(
                    OrderDetailEvent.CertificateLoadingEvent(
                        stateHolder.state.value.certificateLoadingState.copy(isDownloadAllPdfLoading = true),
                    ),
                )
                is ResultState.Success -> {
                    // One NavExternalUri event is posted per Uri, in the same order as pdfIds;
                    // with an empty pdfIds list no link opens, but the success snackbar still
                    // appears.
                    for (uri in result.value as List<Uri>) {
                        viewModel.postSingleEvents(OrderNavigationEvent.NavExternalUri(uri))
                    }
                    stateHolder.onEvent(
                        OrderDetailEvent.CertificateLoadingEvent(
                            stateHolder.state.value.certificateLoadingState.copy(isDownloadAllPdfLoading = false),
                        ),
                    )
                    viewModel.postSingleEvents(
                        OrderNavigationEvent.ShowSnackbar("Сертификаты сохранены в загрузки", SnackbarType.SUCCESS),
                    )
                }
                is ResultState.Failure -> {
                    Logger.e(result.throwable as ParsedError)
                    stateHolder.onEvent(
                        OrderDetailEvent.CertificateLoadingEvent(
                            stateHolder.state.value.certificateLoadingState.copy(isDownloadAllPdfLoading = false),
                        ),
                    )
                    viewModel.postSingleEvents(
                        OrderNavigationEvent.ShowSnackbar(
                            "Не удалось скачать PDF-файл с сертификатами. Пожалуйста, попробуйте ещё раз через пару минут.",
                            SnackbarType.ERROR,
                        ),
                    )
                }
            }
        },
        { DeferredUrisCollector(pdfIds, scope, viewModel).collect() }
    )

    private class DeferredUrisCollector(
        private val pdfIds: List<String>,
        private val scope: CoroutineScope,
        private val viewModel: OrderDetailViewModel
    ) {
        // map starts every load before any is awaited, so the downloads run concurrently; awaitAll
        // returns results in input order and fails as a whole if any single load throws.
        suspend fun collect(): List<Uri> = pdfIds
            .map { pdfId -> scope.async { PdfUriLoader(viewModel, pdfId).load() } }
            .awaitAll()

        private class PdfUriLoader(
            private val viewModel: OrderDetailViewModel,
            private val pdfId: String
        ) {
            suspend fun load(): Uri = viewModel.featureFlags.requestOrderStatus(pdfId)
        }
    }
}
