/*
 * Describes a text-info widget with an optional title and description. It reports its type as
 * "TextInfo" and counts as filled only when a description is present, and its child widgets are
 * swapped by returning a modified copy.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKTextInfo(
    val title: String?,
    val description: String?,
    override val click: Click?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData, ELKWidgetBlock {

    /**
     * Secondary constructor for callers with no click, which passes null for click.
     */
    constructor(
        title: String?,
        description: String?,
        load: String?,
        loadLite: String?,
        widgetName: String?,
        isLiteELK: Boolean,
        widgets: List<ELKWidgetBlock>?
    ) : this(title, description, null, load, loadLite, widgetName, isLiteELK, widgets)

    override val type: String
        get() = "TextInfo"

    /**
     * A description of only spaces still counts as filled, since only null and empty are rejected.
     */
    override fun isFill(): Boolean = !description.isNullOrEmpty()

    /**
     * Leaves this instance unchanged; the result differs only in widgets.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        return copy(widgets = widgets)
    }

}
