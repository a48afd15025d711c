/*
 * Groups the filters screen's top-level callbacks, each a no-op by default, with nested per-filter
 * actions.
 */
package app.filters

data class FiltersScreenActions(
    val submitFiltersClick: () -> Unit = {},
    val onErrorRetryClick: () -> Unit = {},
    val onCloseClick: () -> Unit = {},
    val onClearAllClick: () -> Unit = {},
    val filtersActions: FiltersActions = FiltersActions()
) {

}
