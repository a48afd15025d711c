/*
 * Starts loading a PDF source into a PdfViewModel. A hierarchical http or https URL is downloaded
 * into a fresh file, and the download's result is mapped to progress and handed to the repository
 * on the repository's scope. Any other URL resets the view state, clears loading, images and
 * progress in the viewer store, and rebuilds the state with the current property from
 * propertySource.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import java.io.FileOutputStream
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Request

suspend fun PdfViewModel.loadUrlSuspend(url: String) {
  val  uri = Uri.parse(url)
    // Both checks must pass, and the scheme match is case-sensitive. An opaque URI, a file URI, or
    // a scheme written as HTTPS all take the reset branch.
    if (uri.isHierarchical && (uri.scheme == "http" || uri.scheme == "https")) {
        val pdfRepository = uiState.pdfRepository
        val coroutineScopes = pdfRepository.coroutineScopes
        val downloader = coroutineScopes.downloader
        // Replace the previous download target with a fresh file
        coroutineScopes.file?.delete()
        coroutineScopes.file = coroutineScopes.dispatcher()
        // FileOutputStream truncates the freshly created target before the download writes into
        // it.
        val stream = FileOutputStream(coroutineScopes.file)
        val builder = Request.Builder()
        builder.setMethod(HttpMethod.GET, null)
        builder.applyDefaults()
        builder.url(url)
        val request = builder.build()
        val httpClient = downloader.httpClient
        // The flow emits a single value. launchIn returns immediately, so this function does not
        // wait for the download to finish.
        flow { emit(httpClient.download(request, stream)) }
            .map { coroutineScopes.toProgress(it) }
            .onEach { pdfRepository.onProgress(it) }
            .launchIn(pdfRepository.scopeProvider.scope())
    } else {
        uiStateFlow.update { ViewState.DEFAULT }
        val store = uiState.viewerRepository.store
        // Each store call is launched separately and may complete after this function returns.
        store.scopeProvider.scope().launch { store.setLoading(false) }
        store.scopeProvider.scope().launch { store.setImages(emptyList()) }
        store.scopeProvider.scope().launch { store.setProgress(0f) }
        // These reads follow the reset above, so they see the default state's values.
        val enabled = uiStateFlow.value.enabled
        val progress = uiStateFlow.value.progress
        val images = uiStateFlow.value.images
        uiStateFlow.update { it.copy(enabled, true, progress, propertySource.currentProperty(), images) }
    }
}
