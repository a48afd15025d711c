package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType
import sid.sdk.ui.models.root.ELKData

class WidgetEventLogger(
    private val elkAnalytic: ELKEventTracker,
) {

    fun logWidgetEvent(
        eventType: ELKEventType,
        widgetType: ELKWidgetType,
        title: String?,
        description: String?,
        avatar: ELKAvatarStatusType,
    ) {

        // Title and description are cut to at most 128 characters; null stays null.
        val modifTitle = title?.take(128)
        val modifDesc = description?.take(128)

        // Each widget type builds its own data object. Since this `when` is an expression it must
        // be exhaustive, so a new widget type needs a branch here.
        val eventData: ELKData = when (widgetType) {
            ELKWidgetType.ROOT -> ComposeOwner(
                label = modifTitle,
                type = ElkWidgetList.MAIN_SCREEN,
            )

            ELKWidgetType.USER_INFO_MINI -> ElkUserInfoMini(
                label = modifTitle,
            )

            ELKWidgetType.INFO_CARD -> ELKInfoCard(
                description = modifDesc,
                label = modifTitle,
            )

            ELKWidgetType.INFO_CARD_LONG -> OrderData(
                tooltip = ElkTooltip,
                description = modifDesc,
                label = modifTitle,
            )

            ELKWidgetType.OFFER -> ActivityScreenState(
                label = modifTitle,
            )

            // Events of the partner app itself (SID.Events.sendOtherAuth) belong to no widget: they
            // are sent as screen-level data, like ROOT.
            ELKWidgetType.PARTNER_MOBILE_SDK -> ComposeOwner(
                label = modifTitle,
                type = ElkWidgetList.MAIN_SCREEN,
            )
        }

        // ElkDataSource instances have their fields overwritten after construction. The avatar
        // status is the lowercased enum name.
        if (eventData is ElkDataSource) {
            eventData.apply {
                this.description = modifDesc
                this.label = modifTitle
                this.tooltip = eventData.type
                this.avatarStatus = avatar.name.lowercase()
            }
        }

        when (eventType) {
            ELKEventType.SHOW -> elkAnalytic.handleShow(eventData)
            ELKEventType.CLICK -> elkAnalytic.handleClick(data = eventData)
            ELKEventType.ERROR -> elkAnalytic.sendShowEvent(eventData)
            // A sign-in through the partner is the user's action, so it goes out as a click.
            ELKEventType.AUTH -> elkAnalytic.handleClick(data = eventData)
        }
    }
}
