/*
 * Routes ELK screen elements to analytics by their concrete type, through three extension
 * functions on ElkEventTracker: handleClick for taps, handleShow for display, and sendShowEvent
 * for showing an element in its error state. Each function is a `when` over groups of types. Some
 * groups only write a log line, and others call one tracker method. Several branches check `is
 * ElkDataSource` (and `ElkWidgetBlock`) again before reading fields, so an element that matches
 * the type but lacks those interfaces sends nothing. ComposeOwner branches split on `mode`, and
 * sendShowEvent builds its events itself and hands them to analyticCollector.
 */
package org.koin.generated.DefaultKy

import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

/**
 * The defaults for `link` and `isLoading` reach trackValueClick and trackClickValue unchanged, so
 * a caller that leaves them out sends an empty link and a null loading flag.
 */
fun ElkEventTracker.handleClick(data: ELKData, link: String = "", isLoading: Boolean? = null) {
    when (data) {
        // Нажатие на секцию
        is ListSectionModel, is NoScrollSection, is ELKScrollSection, is ELKTableSection, is ElkParams -> {
            // Taps on sections are logged only and send no analytics event.
            LogUtils.logInfo("parseELKClick", "Нажато на секцию - ${data.type}")
        }

        // Нажатие на основние блоки данных
        is ELKPhoneBlock, is ELKUserInfo, is ELKUserInfoMini -> {

            // An element of these types is tracked, by its `type`, only if it also implements
            // ElkDataSource.
            if (data is ElkDataSource) trackWidgetClick(data.type)
        }

        is ELKHotKey -> {
            trackWidgetPosition(data)
        }

        is ELKInfoCard, is ListSectionState -> {
            // The link and loading flag come from the caller, not from the element.
            if (data is ElkDataSource) trackValueClick(link, data.widgetName, isLoading, data)
        }

        is BannerActionHandler -> {
            trackPersonalOfferClick(data)
        }

        is ComposeOwner -> {
            when (data.mode) {
                // In Result mode a tap sends nothing, and only Popup mode sends the link.
                ComposeCase.Result -> { }
                ComposeCase.Popup -> trackClickValue(link)
            }
        }

        is ELKCustomElement<*> -> trackCustomElementClick(data)

        // другие не распределенные типы элементов не отправляет
        is ElkLiteBlock, is ELKSpacer, is ChipMediumData, is ELKTextInfo, is ELKItemDataButtonBlock -> {
            LogUtils.logInfo("parseELKClick", "Не распределено - ${data.type}")
        }
    }
}

fun ElkEventTracker.handleShow(data: ELKData) {
    when (data) {

        is ELKItemDataButtonBlock,
        is ELKHotKey,
        is ElkLiteBlock,
        is ELKSpacer,
        is ELKTextInfo,
        is ListSectionModel,
        is NoScrollSection,
        is ELKScrollSection,
        is ELKTableSection,
        is ElkParams -> {
            // These types, including ones that have click tracking, are only logged when shown.
            LogUtils.logInfo("parseELKShow", "Не распределено - ${data.type}")
        }

        is ELKUserInfoMini,
        is ELKPhoneBlock,
        is ELKUserInfo -> {
            if (data is ElkDataSource) {
                // The block itself is tracked first, then its `widgets` list, which is skipped
                // when null.
                trackWidget(data.type, data)
                data.widgets?.let {
                    trackWidgetList(it)
                }
            }
        }

        is ListSectionState,
        is ELKInfoCard -> {
            if (data is ElkWidgetBlock && data is ElkDataSource) {
                // The value is tracked under the URL that ClickUrlResolver derives from
                // `data.click`.
                trackValueWidget(
                    ClickUrlResolver.resolveClickUrl(data.click), data.widgetName, data
                )
            }
        }

        is ComposeOwner -> {
            when (data.mode) {
                // Result mode needs the owner to also be an ElkDataSource, because the cast throws
                // ClassCastException otherwise.
                ComposeCase.Result -> trackElkEvent(data as ElkDataSource)
                ComposeCase.Popup -> trackShowEvent()
            }
        }

        is BannerActionHandler -> {
            trackPersonalOfferShow(data)
        }

        is ELKCustomElement<*> -> {
            trackCustomElementShow(data)
        }
    }
}

fun ElkEventTracker.sendShowEvent(data: ELKData) {
    when (data) {
        is ELKUserInfoMini,
        is ELKUserInfo -> {
            if (data is ElkDataSource) {
                // Unlike handleShow, this passes `true` to trackWidgetWithError. ELKPhoneBlock is
                // not listed here, so its error display sends nothing.
                trackWidgetWithError(data.type, true, data)
                data.widgets?.let {
                    trackWidgetList(it)
                }
            }
        }

        is ListSectionState,
        is ELKInfoCard -> {
            if (data is ElkWidgetBlock && data is ElkDataSource) {
                trackValue(
                    ClickUrlResolver.resolveClickUrl(data.click), data.widgetName, true, data
                )
            }
        }

        is ElkParams -> {
            // ElkParams is tracked as a slider error only on this path, since the other two
            // functions only log it.
            trackSliderError(data)
        }

        is ComposeOwner -> {
            when (data.mode) {
                ComposeCase.Result -> {
                    // The error type is the one the partner set in its UI preferences
                    // (SID.Settings.setUIPreferences). When it is absent, the event carries a null name.
                    val elkErrorType: SIDErrorTypes? = NativeDialogLauncher.getInstance().widgetsData.value.preferences.elkErrorType
                    val event = ErrorEvent(
                        eventType = "Show",
                        errorType = elkErrorType?.named,
                        channel = (generalRamStorage as StandStorage).standKey,
                        logUid = (authRamStorage as AuthRamStorageImpl).sessionId,
                        partnerName = packageId,
                        sdkVersion = "android_1.8.15",
                        clientId = (generalRamStorage as StandStorage).getPartnerId(),
                    )
                    analyticCollector.track(event)
                }
                ComposeCase.Popup -> {
                    // The popup error event carries no error type, unlike the Result event above.
                    val event = PopupErrorEvent(
                        eventType = "Show",
                        channel = (generalRamStorage as StandStorage).standKey,
                        logUid = (authRamStorage as AuthRamStorageImpl).sessionId,
                        partnerName = packageId,
                        sdkVersion = "android_1.8.15",
                        clientId = (generalRamStorage as StandStorage).getPartnerId(),
                    )
                    analyticCollector.track(event)
                }
            }
        }

        is BannerActionHandler -> {
            // The offer error goes out as an offer widget event, with the offer's action id, stand
            // and placement key like the offer's show and click events.
            val event = OffersEvent(
                eventType = "Error",
                channel = (generalRamStorage as StandStorage).standKey,
                clientId = (generalRamStorage as StandStorage).getPartnerId(),
                logUid = (authRamStorage as AuthRamStorageImpl).sessionId,
                partnerName = packageId,
                sdkVersion = "android_1.8.15",
                widgetType = "PersonalOfferTypeMedium",
                widgetName = data.actionId,
                side = data.stand,
                value = data.placementKey,
            )
            analyticCollector.track(event)
        }
    }
}
