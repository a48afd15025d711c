package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.StateFlow

/**
 * The PDF sheet's RAM storage (SheetStateHolder): download progress, the selected item and whether
 * the sheet is shown. The PDF view model and its providers name it PdfRamStorage.
 */
interface SheetStateSource {
    val progressState: StateFlow<Float>
    val selectedItemState: StateFlow<Pair<String, String>?>
    val isVisibleState: StateFlow<Boolean>
}

typealias PdfRamStorage = SheetStateSource
