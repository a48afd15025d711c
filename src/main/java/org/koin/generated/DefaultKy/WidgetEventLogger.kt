/*
 * Builds one analytics payload for a widget event and hands it to ElkEventTracker. Title and
 * description are capped first, the widget type picks the ELKData shape, and ElkDataSource
 * payloads get shared fields filled in. The event type then picks which tracker method sends the
 * payload.
 */
package org.koin.generated.DefaultKy

import sid.sdk.elk.utils.types.ELKAvatarStatusType
import sid.sdk.elk.utils.types.ELKEventType
import sid.sdk.elk.utils.types.ELKWidgetType
import sid.sdk.ui.models.root.ELKData

class WidgetEventLogger(
    private val elkAnalytic: ElkEventTracker,
) {

    fun logWidgetEvent(
        eventType: ELKEventType,
        widgetType: ELKWidgetType,
        title: String?,
        description: String?,
        avatar: ELKAvatarStatusType,
    ) {

        // take leaves null as null and shortens only longer strings; for example, a 200-character
        // title keeps its first 128 characters.
        val modifTitle = title?.take(128)
        val modifDesc = description?.take(128)

        // Used as an expression over an enum, this when must cover every ELKWidgetType, so adding
        // a type breaks compilation until a branch is added here.
        val eventData: ELKData = when (widgetType) {
            ELKWidgetType.ROOT -> ComposeOwner(
                rootType = ElkWidgetList.MAIN_SCREEN,
            )

            ELKWidgetType.USER_INFO_MINI -> ELKUserInfoMini()

            // Only title and description come from the arguments; every other field is null, and
            // isLiteELK is false.
            ELKWidgetType.INFO_CARD -> ELKInfoCard(
                title = modifTitle, titleIcon = null, logos = null, currency = null, valueCurrency = null,
                isSingleLine = null, isIconTint = null, isShowClickable = null, description = modifDesc,
                value = null, click = null, load = null, loadLite = null, widgetName = null,
                isLiteELK = false, widgets = null,
            )

            ELKWidgetType.INFO_CARD_LONG -> OrderData(
                title = modifTitle,
                description = modifDesc,
            )

            ELKWidgetType.OFFER -> ActivityScreenState()

            // Events of the partner app itself (SID.Events.sendOtherAuth) belong to no widget: they
            // are sent as screen-level data, like ROOT.
            ELKWidgetType.PARTNER_MOBILE_SDK -> ComposeOwner(
                rootType = ElkWidgetList.MAIN_SCREEN,
            )
        }

        // Only payloads implementing ElkDataSource receive the shared fields; other payloads are
        // sent with just what their constructor set.
        if (eventData is ElkDataSource) {
            eventData.apply {
                this.elkDescription = modifDesc
                this.elkLabel = modifTitle
                // The tooltip is the payload's own type, and the avatar status is the enum
                // constant's name in lowercase.
                this.elkTooltip = eventData.type
                this.elkAvatarStatus = avatar.name.lowercase()
            }
        }

        // SHOW uses handleShow while ERROR uses sendShowEvent, and CLICK and AUTH share
        // handleClick.
        when (eventType) {
            ELKEventType.SHOW -> elkAnalytic.handleShow(eventData)
            ELKEventType.CLICK -> elkAnalytic.handleClick(data = eventData)
            ELKEventType.ERROR -> elkAnalytic.sendShowEvent(eventData)
            // A sign-in through the partner is the user's action, so it goes out as a click.
            ELKEventType.AUTH -> elkAnalytic.handleClick(data = eventData)
        }
    }
}
