/*
 * Writes pages, loading flag, progress and the current property into a PdfViewModel's uiState in
 * one atomic update.
 */
package org.koin.generated.DefaultKy

import android.graphics.Bitmap
import kotlinx.coroutines.flow.update

class SuspendStateUpdater(
    private val owner: PdfViewModel
) {
    suspend operator fun invoke(
        pages: List<Bitmap>?,
        isLoading: Boolean,
        downloadProgress: Float
    ) {
        // Order matters: progress 100 hides the placeholder even when there are no pages. With
        // null pages, no loading and progress 40, the placeholder is shown.
        val isPlaceholderVisible = when {
            downloadProgress == 100F -> false
            isLoading -> false
            pages.isNullOrEmpty() -> true
            else -> false
        }
        owner.uiState.update {
            it.copy(
                isPlaceholderVisible = isPlaceholderVisible,
                fileProcessingState = isLoading,
                downloadProgress = downloadProgress,
                property = owner.uiRamStorage.currentProperty(),
                pages = pages ?: listOf()
            )
        }
    }
}
