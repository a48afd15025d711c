/*
 * Describes a spacer element in the ELKData tree, with optional height and width that default to 0
 * and a fixed type of "Spacer".
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

internal data class ELKSpacer(
    val height: Int? = 0,
    val width: Int? = 0,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData {
    override val type: String
        get() = "Spacer"

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData {
        // The data class copy gives a new instance, so the receiver keeps its old widgets.
        return copy(widgets = widgets)
    }

    override fun isFill(): Boolean = true
}
