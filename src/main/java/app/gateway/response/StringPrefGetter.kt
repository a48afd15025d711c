/*
 * With kind 0 it returns a string preference, using defaultValue when the key is absent. With any
 * other kind it checks whether a HostItem differs from the host's current item. If it does, it
 * edits the host's items with an ItemMatcher and invalidates the recompose scope, if one exists.
 */
package app.gateway.response

import collections.CollectionEdits
import material.fab.HostItem
import material.fab.ItemHostState
import matching.ItemMatcher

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
                val item = key as HostItem
                val host = defaultValue as ItemHostState
                // When the item is already current, nothing is edited or invalidated and the
                // branch just returns Unit.
                if (item != host.current) {
                    CollectionEdits.editWith(host.items, ItemMatcher(item, 1))
                    host.recomposeScope?.invalidate()
                }
                Unit
            }
        }
    }
}
