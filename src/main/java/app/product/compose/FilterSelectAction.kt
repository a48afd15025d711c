package app.product.compose

import app.notifications2.NotificationFilterType

/** Click action of a filter chip (EnumRowItem): reports the chip's filter type to [onSelect]. */
class FilterSelectAction(
    @JvmField val onSelect: Function1<NotificationFilterType, Unit>,
    @JvmField val filterType: NotificationFilterType
) : Function0<Unit> {
    override fun invoke() {
        onSelect(filterType)
    }
}
