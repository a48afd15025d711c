/*
 * Data model for an item-data button in the ELK widget tree. It has a fixed type tag, a fill check
 * based on the title, and widget replacement by copying.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/**
 * Кнопка как элемент данных ELK.
 */
data class ELKItemDataButtonBlock(
    val title: String?,
    val icon: String?,
    val isPaint: Boolean,
    override val click: Click?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData, ELKWidgetBlock {

    override val type: String get() = "ItemDataButton"

    /**
     * The button counts as filled only when title is non-null. Icon and isPaint are not checked.
     */
    override fun isFill(): Boolean = title != null

    /**
     * Returns a new instance through copy with only widgets changed, and leaves this one
     * untouched.
     */
    override fun replaceWidgets(newWidgets: List<ELKData>?): ELKData =
        copy(widgets = newWidgets)
}
