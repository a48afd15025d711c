/*
 * Immutable model of a medium chip widget with a title, an icon, two colors, click and load
 * settings and optional nested widgets, exposed through ELKData and ELKWidgetBlock. isFill judges
 * whether the chip is complete enough, and replaceWidgets swaps the nested widgets by building a
 * new copy. equals, hashCode and toString are written out by hand over all ten constructor fields.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.ELKColorModel
import sid.sdk.ui.models.root.ELKData

class ChipMediumData(
    val title: String?,
    val icon: String?,
    val titleColor: ELKColorModel?,
    val backgroundColor: ELKColorModel?,
    override val click: Click?,
    override val load: String?,
    override val loadLite: String?,
    override val widgetName: String?,
    override val isLiteELK: Boolean,
    override val widgets: List<ELKData>?,
) : ELKData, ELKWidgetBlock {

    /**
     * The tag is constant and is left out of equals and hashCode.
     */
    override val type: String
        get() = "ChipMedium"

    override fun isFill(): Boolean {
        // A chip counts as filled only with a non-empty title, both colors and at least one nested
        // widget. A chip with no widgets is therefore never filled, while icon, click and the load
        // fields are not checked.
        return !title.isNullOrEmpty() && titleColor != null && backgroundColor != null && !widgets.isNullOrEmpty()
    }

    override fun replaceWidgets(list: List<ELKData>?): ELKData {
        // Every field is kept except widgets, which becomes list. Passing null or an empty list
        // gives a copy that isFill rejects.
        return ChipMediumData(
            title,
            icon,
            titleColor,
            backgroundColor,
            click,
            load,
            loadLite,
            widgetName,
            isLiteELK,
            list,
        )
    }

    /**
     * Compares the same ten fields that hashCode mixes, so equal chips always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChipMediumData) return false
        if (title != other.title) return false
        if (icon != other.icon) return false
        if (titleColor != other.titleColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (click != other.click) return false
        if (load != other.load) return false
        if (loadLite != other.loadLite) return false
        if (widgetName != other.widgetName) return false
        if (isLiteELK != other.isLiteELK) return false
        if (widgets != other.widgets) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = result * 31 + (icon?.hashCode() ?: 0)
        result = result * 31 + (titleColor?.hashCode() ?: 0)
        result = result * 31 + (backgroundColor?.hashCode() ?: 0)
        result = result * 31 + (click?.hashCode() ?: 0)
        result = result * 31 + (load?.hashCode() ?: 0)
        result = result * 31 + (loadLite?.hashCode() ?: 0)
        result = result * 31 + (widgetName?.hashCode() ?: 0)
        // The flag adds 1 or 0. With every nullable field null and isLiteELK true, result is 1
        // here and 31 after the widgets step.
        result = result * 31 + (if (isLiteELK) 1 else 0)
        result = result * 31 + (widgets?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text starts with ELKChip, not the class name, so logs show that prefix.
        return "ELKChip(title=$title, icon=$icon, titleColor=$titleColor, backgroundColor=$backgroundColor, " +
            "click=$click, load=$load, loadLite=$loadLite, widgetName=$widgetName, isLiteELK=$isLiteELK, " +
            "widgets=$widgets)"
    }
}
