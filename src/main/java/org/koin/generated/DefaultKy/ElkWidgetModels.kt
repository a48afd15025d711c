package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.ui.models.root.ELKData

/*
 * ELK widget blocks that ElkEventRouterKt, ElkEventTracker and WidgetEventLogger route by type. Only
 * the members those callers read are here; the screens that draw them add theirs.
 */

/**
 * The personal offer widget: the offer's action id, stand and placement key go to the offer events
 * (as widget name, side and value). The card's click lambdas report through copies whose stand is the
 * card face ("front", "reverse", "hide") and whose placement key is the element ("banner", "cross", ...).
 */
data class BannerActionHandler(
    val actionId: String? = null,
    val stand: String? = null,
    val placementKey: String? = null,
    override val click: Click? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
    /** The weight of the personal offer this card shows (ElkDataProcessor orders the slider by it). */
    val weight: Float? = null,
) : ELKData, ELKWidgetBlock, ElkDataSource {
    override val type: String = "PersonalOffer"
    override var elkDescription: String? = null
    override var elkLabel: String? = null
    override var elkTooltip: String? = null
    override var elkAvatarStatus: String? = null
    /** The kind of event this copy reports (the click lambdas set CLICK before passing it on). */
    var action: ELKEventType? = null

    override fun isFill(): Boolean = actionId != null || !widgets.isNullOrEmpty()

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}

/** The offer widget as WidgetEventLogger names it for ELKWidgetType.OFFER. */
typealias ActivityScreenState = BannerActionHandler

/**
 * The long info card: tracked like ELKInfoCard, by its click and widget name. Its bodies (OrderItem,
 * StatusCard, OrderItemCard, ElkSurface) draw the icon, the texts and the status, with an arrow when
 * the card has a click and is enabled.
 */
data class ListSectionState(
    val title: String? = null,
    val description: String? = null,
    /** The card's icon, an image url. */
    val icon: String? = null,
    /** A second text line. */
    val subtitle: String? = null,
    /** The status text; statusName stands in when it is null. */
    val statusLabel: String? = null,
    val statusName: String? = null,
    /** Only an explicit false turns the card's arrow off. */
    val enabled: Boolean? = null,
    /** Whether the icon is tinted (only an explicit true tints it). */
    val tintImage: Boolean? = null,
    override val click: Click? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
    /** Which header and body renderElkData draws for the card. */
    val headerStyle: HeaderStyle = HeaderStyle.Shimmer,
) : ELKData, ELKWidgetBlock, ElkDataSource {
    override val type: String = "InfoCardLong"
    override var elkDescription: String? = null
    override var elkLabel: String? = null
    override var elkTooltip: String? = null
    override var elkAvatarStatus: String? = null

    override fun isFill(): Boolean = title != null || description != null || !widgets.isNullOrEmpty()

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}

/** The long info card as WidgetEventLogger names it for ELKWidgetType.INFO_CARD_LONG. */
typealias OrderData = ListSectionState

/** The slider section: a failed slider is reported as a "SliderSection" offer error. */
data class ElkParams(
    val elementId: String? = null,
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = false,
    override val widgets: List<ELKData>? = null,
    /** The personal-offer cards of the slider, filled by ElkDataProcessor from the user's offers. */
    val items: List<BannerActionHandler>? = null,
) : ELKData {
    override val type: String = "SliderSection"

    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}

/** A block of the lite ELK; neither its show nor its click is tracked. */
data class ElkLiteBlock(
    override val load: String? = null,
    override val loadLite: String? = null,
    override val widgetName: String? = null,
    override val isLiteELK: Boolean = true,
    override val widgets: List<ELKData>? = null,
) : ELKData {
    override val type: String = "LiteBlock"

    override fun isFill(): Boolean = !widgets.isNullOrEmpty()

    override fun replaceWidgets(widgets: List<ELKData>?): ELKData = copy(widgets = widgets)
}
