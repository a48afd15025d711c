/*
 * Holds optional hooks for three paging phases (initial load, refresh and additional load), each
 * with loading, error and success callbacks. Every hook defaults to null, so a caller sets only
 * the ones it needs.
 */
package paging

data class PagingCallback<Item>(
    val onInitialLoading: (() -> Unit)? = null,
    val onInitialError: ((Throwable) -> Unit)? = null,
    val onInitialSuccess: ((List<Item>) -> Unit)? = null,

    val onRefreshLoading: (() -> Unit)? = null,
    val onRefreshError: ((Throwable) -> Unit)? = null,
    val onRefreshSuccess: ((List<Item>) -> Unit)? = null,

    val onAdditionalLoading: (() -> Unit)? = null,
    val onAdditionalError: ((Throwable) -> Unit)? = null,
    val onAdditionalSuccess: ((List<Item>) -> Unit)? = null,
) {
    override fun toString(): String {
        return "GaltanoPagingCallback(onInitialLoading=$onInitialLoading, onInitialError=$onInitialError, onInitialSuccess=$onInitialSuccess, onRefreshLoading=$onRefreshLoading, onRefreshError=$onRefreshError, onRefreshSuccess=$onRefreshSuccess, onAdditionalLoading=$onAdditionalLoading, onAdditionalError=$onAdditionalError, onAdditionalSuccess=$onAdditionalSuccess)"
    }
}
