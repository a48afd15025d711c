/*
 * A section model in the ELKData tree that holds an optional title and icon plus child widgets.
 * Its type is always "ListSection", and it counts as filled only when it has children.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ListSectionModel(
    val title: String?,
    val icon: String?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData {
    override val type: String
        get() = "ListSection"
    
    /**
     * A null list or an empty list both return false.
     */
    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    override fun replaceWidgets(list: List<ELKData>?): ELKData {
        // The result is a new instance with every field copied except widgets. Passing null or an
        // empty list gives a section whose isFill is false.
        return ListSectionModel(title, icon, load, loadLite, widgetName, isLiteELK, list)
    }

    /**
     * The printed prefix is ELKListSection, which is not the same text as the type value
     * "ListSection".
     */
    override fun toString(): String =
        "ELKListSection(title=$title, icon=$icon, load=$load, loadLite=$loadLite, widgetName=$widgetName, isLiteELK=$isLiteELK, widgets=$widgets)"
}
