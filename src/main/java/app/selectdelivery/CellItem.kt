package app.selectdelivery

/**
 * One delivery-method tab of the delivery choice screen (SelectDeliveryStateMapper builds them in the
 * order Pickup, Courier, Mail); a tab is clickable only when its method is available for the city.
 */
sealed class CellItem(val isSelected: Boolean, val isEnabled: Boolean) {
    class Pickup(isSelected: Boolean, isEnabled: Boolean) : CellItem(isSelected, isEnabled)
    class Courier(isSelected: Boolean, isEnabled: Boolean) : CellItem(isSelected, isEnabled)
    class Mail(isSelected: Boolean, isEnabled: Boolean) : CellItem(isSelected, isEnabled)
}
