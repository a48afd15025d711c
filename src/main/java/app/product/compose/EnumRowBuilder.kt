/*
 * Adds one lazy-list row per entry of values, each drawn by EnumRowItem with the same selection,
 * mode and onSelect callback. An empty array adds no rows.
 */
package app.product.compose

import app.actions2.LazyListScope
import app.composables.ComposableLambda
import app.notifications2.NotificationFilterType

class EnumRowBuilder(
    @JvmField val values: Array<Enum<*>>,
    selected: NotificationFilterType?,
    @JvmField val mode: Int,
    @JvmField val onSelect: Function1<NotificationFilterType, Unit>
) : Function1<LazyListScope, Unit> {
    /**
     * Compared by equality with each entry of values in EnumRowItem; null leaves every row
     * unselected.
     */
    @JvmField
    val selected: Enum<*>? = selected

    override fun invoke(scope: LazyListScope) {
        val values = this.values
        val count = values.size
        val itemType = EnumItemType(values, 0)
        val itemContent = EnumRowItem(values, selected, mode, onSelect)
        scope.items(count, null, itemType, ComposableLambda(-1781742563, itemContent, true))
    }
}
