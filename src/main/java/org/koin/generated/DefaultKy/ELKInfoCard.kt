/*
 * Holds one info card's display fields and nested widgets, and reports whether the card has any
 * content to show.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

data class ELKInfoCard(
    val title: String?,
    val titleIcon: String?,
    val logos: List<*>?,
    val currency: String?,
    val valueCurrency: String?,
    val isSingleLine: Boolean?,
    val isIconTint: Boolean?,
    val isShowClickable: Boolean?,
    val description: String?,
    val value: String?,
    override val click: ELKBase?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?
) : ELKData, ELKWidgetBlock, ElkDataSource {
    override var elkLabel: String? = null
    override var elkDescription: String? = null
    override var elkTooltip: String? = null
    override var elkAvatarStatus: String? = null

    override val type: String = "InfoCard"
    override fun isFill(): Boolean {
        // Filled when any of title, description, logos, value, currency or valueCurrency is
        // non-null, or widgets is non-null and non-empty; titleIcon and the Boolean flags are
        // ignored, and null widgets counts as empty.
        return !listOf(title, description, logos, value, currency, valueCurrency).all { it == null }
                || !listOfNotNull(widgets).all { it.isEmpty() }
    }
    /**
     * copy only carries constructor properties, so the elk* vars declared in the body are null on
     * the returned card.
     */
    override fun replaceWidgets(newWidgets: List<ELKData>?): ELKData {
        return copy(widgets = newWidgets)
    }
}
