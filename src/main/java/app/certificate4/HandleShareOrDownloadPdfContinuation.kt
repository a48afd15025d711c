package app.certificate4

import app.certificate.thanks.CertificateZenriMexState
import app.ui.lambdas.PagedCallbackLambda
import kotlinx.coroutines.CoroutineScope
import product.ui.execute

/**
 * Coroutine body that requests [pdfName] through the view model and passes the
 * result to a [PagedCallbackLambda] bound to [shareState].
 */
class HandleShareOrDownloadPdfContinuation(
    val viewModel: CertificateZenriMexViewModel,
    val pdfName: String,
    val shareState: CertificateZenriMexState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only pdfName is requested, and the result goes to a PagedCallbackLambda of kind 3 that
        // is bound to shareState and viewModel.
        viewModel.execute(
            request = {
                viewModel.tracker.requestOrderStatus(pdfName)
            },
            handler = PagedCallbackLambda(shareState, 3, viewModel)
        )
    }
}
