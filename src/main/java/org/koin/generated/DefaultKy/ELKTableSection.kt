/*
 * Describes a table section widget whose content is only its nested widgets list.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKTableSection(
    val title: String?,
    val icon: String?,
    val divider: String?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData {
    override val type: String = "TableSection"

    /**
     * title, icon and divider do not count; only a non-null, non-empty widgets list makes the
     * section filled.
     */
    override fun isFill(): Boolean {
        return !(widgets == null || widgets.isEmpty())
    }

    override fun replaceWidgets(newWidgets: List<ELKData>?): ELKData {
        return copy(widgets = newWidgets)
    }

}
