/*
 * Feeds each emission of the view model's UI state flow to a collector wrapping the float state.
 */
package org.koin.generated.DefaultKy

suspend fun collectDataState(
    viewModel: PdfViewModel,
    dataState: androidx.compose.runtime.MutableFloatState,
) {
    viewModel.uiStateFlow.collect(
        DataStateCollector(dataState),
    )
}
