package app.certificate4

import android.net.Uri
import app.certificate.thanks.ThanksEffect
import app.certificate.thanks.ThanksEvent
import app.core2.ResultState
import app.errors.ParsedError
import app.snackbar.SnackbarType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import logging.Logger as Logger2

/**
 * The thanks page's download of one certificate: the PDF at [uri] is saved into Downloads as the
 * file of order [name] and opened. (HandleShareOrDownloadPdfContinuation is its lowered form.)
 * Every dispatch copies the pendingState read when the download starts.
 */
suspend fun handleShareOrDownloadPdf(viewModel: CertificateThanksViewModel, uri: String, name: String) {
    val pending = viewModel.store.store.value.pendingState
    viewModel.execute(
        onResult = { result ->
            when (result) {
                is ResultState.Loading -> viewModel.store.handle(
                    ThanksEvent.PendingStateChanged(pending.copy(isDownloadPdfLoading = true))
                )
                is ResultState.Success -> {
                    viewModel.store.handle(ThanksEvent.PendingStateChanged(pending.copy(isDownloadPdfLoading = false)))
                    viewModel.postSingleEvents(
                        ThanksEffect.OpenUri(result.value as Uri),
                        ThanksEffect.ShowMessage("Файл сохранён в загрузки", SnackbarType.SUCCESS)
                    )
                }
                is ResultState.Failure -> {
                    Logger2.e(result.throwable as ParsedError)
                    viewModel.store.handle(ThanksEvent.PendingStateChanged(pending.copy(isDownloadPdfLoading = false)))
                    viewModel.postSingleEvents(ThanksEffect.ShowMessage("Не удалось скачать PDF-файл с сертификатом. Пожалуйста, попробуйте ещё раз через пару минут.", SnackbarType.ERROR))
                }
            }
        },
        block = { viewModel.tracker.downloadPdf(uri, "certificate_$name.pdf") }
    )
}

/**
 * The thanks page's download of several certificates: every PDF of [links] is saved into Downloads
 * at once (files of order [nameOrder], numbered in [links] order); each saved file gets a download
 * notification (OpenWebUri). (ShareOrDownloadPdfCollectContinuation is its lowered form.)
 */
suspend fun shareOrDownloadPdfCollect(viewModel: CertificateThanksViewModel, links: List<String>, nameOrder: String) {
    val pending = viewModel.store.store.value.pendingState
    viewModel.execute(
        onResult = { result ->
            when (result) {
                is ResultState.Loading -> viewModel.store.handle(
                    ThanksEvent.PendingStateChanged(pending.copy(isDownloadPdfLoading = true))
                )
                is ResultState.Success -> {
                    viewModel.store.handle(ThanksEvent.PendingStateChanged(pending.copy(isDownloadPdfLoading = false)))
                    // Each URI gets its own OpenWebUri effect; an empty list still posts the message.
                    @Suppress("UNCHECKED_CAST")
                    for (savedUri in result.value as List<Uri>) {
                        viewModel.postSingleEvents(ThanksEffect.OpenWebUri(savedUri))
                    }
                    viewModel.postSingleEvents(ThanksEffect.ShowMessage("Файлы сохранены в загрузки", SnackbarType.SUCCESS))
                }
                is ResultState.Failure -> {
                    Logger2.e(result.throwable as ParsedError)
                    viewModel.store.handle(ThanksEvent.PendingStateChanged(pending.copy(isDownloadPdfLoading = false)))
                    viewModel.postSingleEvents(ThanksEffect.ShowMessage("Не удалось скачать PDF-файл с сертификатами. Пожалуйста, попробуйте ещё раз через пару минут.", SnackbarType.ERROR))
                }
            }
        },
        block = {
            coroutineScope {
                links.mapIndexed { index, link ->
                    async { viewModel.tracker.downloadPdf(link, "certificate_${nameOrder}_${index + 1}.pdf") }
                }.awaitAll()
            }
        }
    )
}
