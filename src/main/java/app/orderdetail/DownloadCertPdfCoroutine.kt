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
        { ReviewActionHandler(viewModel, 3, certId)(it) },
        { CertPdfUrlLoader(viewModel, certId).load() }
    )

    private class CertPdfUrlLoader(
        private val viewModel: OrderDetailViewModel,
        private val certId: String
    ) {
        suspend fun load(): String = viewModel.featureFlags.requestOrderStatus(certId)
    }
}
