package app.certificate4

import app.actions3.DispatchingFunction1
import app.certificate.thanks.CertificateZenriMexState
import concurrency.awaitDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import product.ui.execute

/**
 * Coroutine body that requests every entry of [uris] concurrently in [CoroutineScope]
 * and passes the collected results to a [DispatchingFunction1] bound to [shareState].
 *
 * @see HandleShareOrDownloadPdfContinuation
 */
class ShareOrDownloadPdfCollectContinuation(
    val viewModel: CertificateZenriMexViewModel,
    val uris: List<String>,
    val shareState: CertificateZenriMexState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.execute(
            request = {
                uris.map {
                    // Each uri gets its own async in the given scope, so the requests run
                    // concurrently. map keeps them in uris order, and an empty list starts no
                    // requests.
                    scope.async { viewModel.tracker.requestOrderStatus(it) }
                }.awaitDeferred()
            },
            handler = DispatchingFunction1(shareState, 1, viewModel)
        )
    }
}
