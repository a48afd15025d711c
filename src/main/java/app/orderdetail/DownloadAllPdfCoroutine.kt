package app.orderdetail

import app.lambdas.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class DownloadAllPdfCoroutine(
    private val viewModel: OrderDetailViewModel,
    private val pdfIds: List<String>
) {
    suspend operator fun invoke(scope: CoroutineScope) = viewModel.execute(
        { DispatchLambda(viewModel, 13)(it) },
        { DeferredUrisCollector(pdfIds, scope, viewModel).collect() }
    )

    private class DeferredUrisCollector(
        private val pdfIds: List<String>,
        private val scope: CoroutineScope,
        private val viewModel: OrderDetailViewModel
    ) {
        // Every load starts at once in the given scope. awaitAll keeps the results in pdfIds order
        // and throws if any load fails. An empty pdfIds gives an empty list.
        suspend fun collect(): List<String> = pdfIds
            .map { pdfId -> scope.async { PdfUriLoader(viewModel, pdfId).load() } }
            .awaitAll()

        private class PdfUriLoader(
            private val viewModel: OrderDetailViewModel,
            private val pdfId: String
        ) {
            suspend fun load(): String = viewModel.featureFlags.requestOrderStatus(pdfId)
        }
    }
}
