package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKData

/** An ELK widget that can be tapped: what its [click] opens. */
interface ELKWidgetBlock : ELKData {
    val click: Click?
}

typealias ElkWidgetBlock = ELKWidgetBlock
typealias ElkWidgetData = ELKWidgetBlock

/** The click of a widget card. */
typealias ELKBase = Click

/** The click an info card / surface card hands to its tap handler (ElkContentComposables, ElkSurfaceComposables). */
typealias MediaAssetCard = Click

/**
 * A widget that carries its analytics fields: WidgetEventLogger fills them (description, label,
 * the widget type as tooltip, the avatar status) before the event goes to ElkEventTracker.
 */
interface ElkDataSource {
    var elkDescription: String?
    var elkLabel: String?
    var elkTooltip: String?
    var elkAvatarStatus: String?
}

typealias ClickableWidget = ElkDataSource
typealias ElkWidgetInfo = ElkDataSource

/** The widget type an analytics event reports. */
fun ElkDataSource.getWidgetType(): String? = elkTooltip

/** The widget name an analytics event reports. */
fun ElkDataSource.getWidgetName(): String? = elkLabel

/** The widget value an analytics event reports. */
fun ElkDataSource.getWidgetValue(): String? = elkDescription

/** The widget id (its avatar status) an analytics event reports. */
fun ElkDataSource.getWidgetId(): String? = elkAvatarStatus
