/*
 * Turns PDF storage state into one UI state for a paged viewer. In init, the selected item,
 * visibility and progress flows are combined. Each emission computes the page to scroll to, which
 * arrows to show and a page counter, then writes a new UiState into uiState while viewModelScope
 * is active. Readers observe it through the read-only uiStateFlow.
 */
package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class PdfViewModel(
    private val uiRamStorage: UiRamStorage,
    private val pdfInteractor: PdfActions,
    pdfRamStorage: PdfRamStorage,
): ViewModel() {
    val uiState = MutableStateFlow(PdfUiStates.initial())

    val uiStateFlow = uiState.asStateFlow()

    init {
        combine(
            pdfRamStorage.selectedItemState,
            pdfRamStorage.isVisibleState,
            pdfRamStorage.progressState
        ) { selectedItem, isVisible, needShowProgress ->
            var showArrowNext = false
            var showArrowLast = false
            var showPage = false

            // With INITIAL_INDEX at 0, a selected item at index 2 gives page 2. No selection while
            // visible gives page 1 and sets showPage; otherwise the page is 0.
            val scrollToPage = if (selectedItem != null) {
                selectedItem.index + INITIAL_INDEX
            } else {
                if (selectedItem == null && isVisible) {
                    showPage = true
                    INITIAL_INDEX + 1
                } else {
                    INITIAL_INDEX
                }
            }

            // For example, page 1 of 3 leaves showArrowNext false because 0 > 0 fails, while
            // showArrowLast is true because 2 <= 3.
            showArrowNext = (scrollToPage - 1) > 0

            showArrowLast = (scrollToPage + 1) <= pdfInteractor.pdfPageCount

            uiState.value = UiState(
                scrollToPage = scrollToPage,
                showProgress = true,
                pdfAdapter = pdfInteractor.adapter,
                scrollToStart = selectedItem == null && isVisible,
                showPage = showPage,
                counter = "$scrollToPage/${pdfInteractor.pdfPageCount}",
                showArrowLast = showArrowLast,
                showArrowNext = showArrowNext,
                needHideContent = needShowProgress
            )
        }.launchIn(viewModelScope)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
