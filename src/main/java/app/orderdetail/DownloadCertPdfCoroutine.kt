package app.orderdetail

import writereview.ReviewActionHandler

internal class DownloadCertPdfCoroutine(
    private val viewModel: OrderDetailViewModel,
    private val certId: String
) {
    /**
     * Only one certificate is loaded, and certId also goes to the finish handler along with the
     * result.
     */
    suspend operator fun invoke() = viewModel.execute(
        executor = { CertPdfUrlLoader(viewModel, certId).load() },
        onFinish = ReviewActionHandler(viewModel, 3, certId)
    )

    private class CertPdfUrlLoader(
        private val viewModel: OrderDetailViewModel,
        private val certId: String
    ) {
        suspend fun load(): String = viewModel.featureFlags.requestOrderStatus(certId)
    }
}
