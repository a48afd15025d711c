package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/** The partner property the storage's settings flow carries (ELKState.property). */
typealias ElkWidgetState = PartnerProperty

/**
 * Combines the visibility maps, replacements and removed ids into the
 * current bubble data and pushes the result to [ElkUiViewModel].
 */
internal class BubbleVisibilityUpdater(
    private val viewModel: ElkUiViewModel,
    private val shownMap: HashMap<String, Boolean>,
    private val hiddenMap: HashMap<String, Boolean>,
    private val replacementMap: HashMap<String, ELKData>,
    private val removedIds: Set<String>,
    private val widgetState: ElkWidgetState,
) {
    suspend fun update() {
        val state = viewModel.state.value
        val elkData = state.elkData
        val stateData = viewModel.stateHolder.value as ELKData

        // Data with no key falls back to its string form. The shown and hidden maps must use the
        // same fallback to match.
        val stateDataKey = ElkUiViewModel.getDataKey(stateData) ?: stateData.toString()
        val isHidden = hiddenMap[stateDataKey] ?: false
        val isShown = shownMap[stateDataKey] ?: false

        // A replacement overrides the held data, but the flags above are still looked up by the
        // held data's key.
        val data: ELKData = replacementMap[stateDataKey] ?: stateData
        var updatedData = data

        // Remove non-fill widgets that are marked shown but not marked hidden
        val originalWidgets = data.widgets
        if (!originalWidgets.isNullOrEmpty()) {
            val filteredWidgets = originalWidgets.filterNot { widget ->
                val widgetKey = ElkUiViewModel.getDataKey(widget)
                val isWidgetShown = (shownMap[widgetKey] ?: false) || (shownMap[widget.toString()] ?: false)
                val isWidgetHidden = (hiddenMap[widgetKey] ?: false) || (hiddenMap[widget.toString()] ?: false)
                // Fill widgets are always kept, and a hidden mark beats a shown one.
                !widget.isFill() && isWidgetShown && !isWidgetHidden
            }
            // replaceWidgets runs only when something was dropped, so unchanged data stays the
            // same object.
            if (originalWidgets != filteredWidgets) {
                updatedData = data.replaceWidgets(filteredWidgets)
            }
        }

        // Remove widgets whose ids were marked as removed
        if (removedIds.isNotEmpty()) {
            val postShownWidgets = updatedData.widgets
            if (!postShownWidgets.isNullOrEmpty()) {
                // Removed ids are matched against each widget's string form only.
                updatedData = updatedData.replaceWidgets(postShownWidgets.filterNot { widget ->
                    removedIds.contains(widget.toString())
                })
            }
        }

        // Apply data transformations
        val strippedData = viewModel.stripEdgeSpacers(updatedData)

        val widgets = strippedData.widgets
        val allHidden = data is DialogData && !widgets.isNullOrEmpty() && viewModel.isAllHidden(strippedData, HashMap<String?, Boolean>(hiddenMap))

        // For a dialog the shown state is recomputed from the widget tree
        val isDataShown = if (data is DialogData) !isHidden && viewModel.isVisibleRecursively(strippedData, HashMap<String?, Boolean>(shownMap), HashMap<String?, ELKData>(replacementMap)) else isShown

        val dataKey = ElkUiViewModel.getDataKey(data)
        // Data without a key is marked visible in storage under its string form.
        if (dataKey == null && !data.isFill()) {
            (viewModel.uiRamStorage as UiRamStorageImpl).setElementVisible(data.toString(), true)
        }

        viewModel.updateState(
            isLoading = isHidden,
            isError = isDataShown,
            isAnyChildWasLoaded = allHidden,
            property = widgetState,
            elkData = strippedData,
        )
    }
}
