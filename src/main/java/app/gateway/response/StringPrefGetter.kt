package app.gateway.response

import app.snackbar.SnackbarItem
import app.snackbar.SnackbarItemsState

/**
 * kind 0 reads a string preference; any other kind drops a faded-out SnackbarItem from a SnackbarItemsState.
 */
class StringPrefGetter(
    val key: Any?,
    val kind: Int,
    val defaultValue: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // getString with default
                AppPreferences.preferences.getString(key as String, defaultValue as String?)
            }
            else -> {
                val item = key as SnackbarItem
                val host = defaultValue as SnackbarItemsState<*>
                // Items are edited only when the item differs from the current one; a null scope
                // means no invalidation.
                if (item != host.current) {
                    host.items.removeAll { it.key == item }
                    host.scope?.invalidate()
                }
                Unit
            }
        }
    }
}
