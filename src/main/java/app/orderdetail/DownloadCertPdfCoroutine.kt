/*
 * Downloads one certificate PDF: CertPdfUrlLoader resolves certId to a Uri through
 * viewModel.featureFlags.requestOrderStatus, and viewModel.execute feeds each ResultState of that
 * call to the handler. The handler adds certId to certificateLoadingIds while loading and removes
 * it on success or failure. It then either navigates to the Uri and shows a success snackbar, or
 * logs the error and shows an error snackbar. Each instance adds or removes only its own id, so
 * the loading marks of other certificates are left as they are.
 */
package app.orderdetail

import android.net.Uri
import app.core2.ResultState
import app.errors.ParsedError
import app.orders.OrderDetailEvent
import app.orders.OrderNavigationEvent
import app.snackbar.SnackbarType
import logging.Logger

internal class DownloadCertPdfCoroutine(
    private val viewModel: OrderDetailViewModel,
    private val certId: String
) {
    suspend operator fun invoke() = viewModel.execute(
        { result ->
            val stateHolder = viewModel.stateHolder
            // While it loads, certId stands in certificateLoadingIds, so only its button spins.
            val loadingState = stateHolder.state.value.certificateLoadingState
            when (result) {
                is ResultState.Loading -> stateHolder.onEvent(
                    OrderDetailEvent.CertificateLoadingEvent(
                        loadingState.copy(certificateLoadingIds = loadingState.certificateLoadingIds + certId),
                    ),
                )
                is ResultState.Success -> {
                    // Success and Failure both remove certId, so this certificate's button leaves
                    // its loading state whichever way the request ends.
                    stateHolder.onEvent(
                        OrderDetailEvent.CertificateLoadingEvent(
                            loadingState.copy(certificateLoadingIds = loadingState.certificateLoadingIds - certId),
                        ),
                    )
                    // Unlike the download-all path, which posts NavExternalUri for each file, a
                    // single file is opened with NavUri.
                    viewModel.postSingleEvents(OrderNavigationEvent.NavUri(result.value as Uri))
                    viewModel.postSingleEvents(
                        OrderNavigationEvent.ShowSnackbar("Файл сохранён в загрузки", SnackbarType.SUCCESS),
                    )
                }
                is ResultState.Failure -> {
                    Logger.e(result.throwable as ParsedError)
                    stateHolder.onEvent(
                        OrderDetailEvent.CertificateLoadingEvent(
                            loadingState.copy(certificateLoadingIds = loadingState.certificateLoadingIds - certId),
                        ),
                    )
                    viewModel.postSingleEvents(
                        OrderNavigationEvent.ShowSnackbar(
                            "Не удалось скачать PDF-файл с сертификатом. Пожалуйста, попробуйте ещё раз через пару минут.",
                            SnackbarType.ERROR,
                        ),
                    )
                }
            }
        },
        { CertPdfUrlLoader(viewModel, certId).load() }
    )

    private class CertPdfUrlLoader(
        private val viewModel: OrderDetailViewModel,
        private val certId: String
    ) {
        suspend fun load(): Uri = viewModel.featureFlags.requestOrderStatus(certId)
    }
}
