/*
 * Holds one immutable snapshot of the detail screen: loaded data, loading flag, error, and whether
 * the barcode and level-list overlays are open; EMPTY starts with nothing loaded and both overlays
 * closed.
 */
package evbedor

import app.bonus.SeldeNexUiState
import app.errors.ParsedError

data class SeldeNexDetailState(
    val seldeNexUiState: SeldeNexUiState?,
    val isLoading: Boolean,
    val error: ParsedError?,
    val isSeldeNexBarcodeOpen: Boolean,
    val isSeldeNexLevelListOpen: Boolean,
) {
    companion object {
        val EMPTY = SeldeNexDetailState(
            seldeNexUiState = null,
            isLoading = false,
            error = null,
            isSeldeNexBarcodeOpen = false,
            isSeldeNexLevelListOpen = false,
        )
    }
}
