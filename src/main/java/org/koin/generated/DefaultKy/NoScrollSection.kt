/*
 * Section node in the ELK widget tree: it reports a fixed type name, counts as filled only when it
 * has widgets, and replaces its widget list through copy while keeping every other field.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class NoScrollSection(
    val title : String?,
    val icon : String?,
    override val load : String?,
    override val loadLite : String?,
    override val widgetName : String?,
    private val liteELK : Boolean,
    override val widgets : List<ELKData>?,
) : ELKData {
    override val type : String
        get() = "NoScrollSection"
    /**
     * A null list and an empty list both count as not filled.
     */
    override fun isFill(): Boolean = !widgets.isNullOrEmpty()
    override val isLiteELK: Boolean get() = liteELK
    /**
     * The data class copy returns a new section and leaves this one unchanged.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        return copy(widgets = widgets)
    }

    override fun toString(): String =
        "ELKNoScrollSection(title=$title, icon=$icon, load=$load, loadLite=$loadLite, widgetName=$widgetName, isLiteELK=$liteELK, widgets=$widgets)"
}
