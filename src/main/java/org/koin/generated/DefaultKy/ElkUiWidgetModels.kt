/*
 * Eight data classes share one shape: a type given by the caller, optional load and loadLite keys,
 * an optional widget name, a lite flag that defaults to false and an optional child list. Each
 * isFill looks only at that child list. Each replaceWidgets swaps the list through copy, so a
 * caller can refill a block while every other field stays as it was.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/*
 * ELK widgets that ElkUiViewModel.isAllHidden tells apart by type: the first five are single widgets
 * (hidden by their own key), the last three sections (hidden when all their widgets are). Only the
 * ELKData members are here.
 */

/** The bottom layout of a dialog. */
data class DialogBottomLayoutData(
    override val type: String,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData {
    /**
     * Null and empty children both give false, so a dialog layout that carries only a type or a
     * load key does not count as filled.
     */
    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    /**
     * Passing null or an empty list returns a block whose isFill is false.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}

/** An image block. */
data class ELKImageBlock(
    override val type: String,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData {
    /**
     * An image block that has a widgetName but no children still reports false.
     */
    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    /**
     * The result is a new instance, and the receiver keeps its old children.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}

/** A banner block. */
data class ELKBannerBlock(
    override val type: String,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData {
    /**
     * One child of any kind is enough for true.
     */
    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    /**
     * The type, load keys, name and lite flag carry over unchanged.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}

/** A divider between widgets. */
data class ELKDivider(
    override val type: String,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData {
    /**
     * A divider counts as filled only when it holds child widgets.
     */
    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}

/** A link block. */
data class ELKLinkBlock(
    override val type: String,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData {
    /**
     * This follows the same rule as the other blocks: true only for a non-empty list.
     */
    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}

/** A list section of launch widgets. */
data class LaunchSectionList(
    override val type: String,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData {
    /**
     * For a section, this is the test that its list holds at least one widget.
     */
    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    /**
     * Replacing the children with a filtered list can turn a filled section into an unfilled one.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}

/** A group section. */
data class ELKGroupSection(
    override val type: String,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData {
    /**
     * listOf(child) gives true, while emptyList() and null give false.
     */
    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}

/** A block section. */
data class ELKBlockSection(
    override val type: String,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
) : ELKData {
    /**
     * A non-empty widgets list is the only condition, and the load keys are not consulted.
     */
    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    /**
     * isLiteELK is kept as it was, so a lite block stays lite after a refill.
     */
    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}
