/*
 * Turns interactions with ELK widgets, hot keys, popups, offers and custom elements into typed
 * analytics events, and passes each one to analyticCollector.track. Each method rebuilds the same
 * context on every call. The stand key and partner id come from generalRamStorage cast to
 * StandStorage, and the session id from authRamStorage cast to AuthRamStorageImpl, plus packageId,
 * so events reflect storage at call time. trackWidget and trackValueWidget call their error-aware
 * variants with error = false. trackWidgetPosition also searches the element map in uiRamStorage,
 * and trackWidgetList is the only method with an early return that skips tracking.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

class ElkEventTracker(
    val analyticCollector: ClickEventTracker,
    val generalRamStorage: RamStorage,
    val authRamStorage: AuthRamStorage,
    val uiRamStorage: UiRamStorage
) {
    /**
     * Records a personal-offer impression: actionId becomes widgetName, stand becomes side,
     * placementKey becomes value, and the widget type is fixed.
     */
    fun trackPersonalOfferShow(data: BannerActionHandler) {
        // Every method needs generalRamStorage to be a StandStorage and authRamStorage an
        // AuthRamStorageImpl; otherwise the cast throws ClassCastException before anything is
        // tracked.
        val standKey = (generalRamStorage as StandStorage).standKey
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        val event = OffersEvent(
            eventType = "Show",
            channel = standKey,
            clientId = partnerId,
            logUid = sessionId,
            partnerName = packageId,
            widgetType = "PersonalOfferTypeMedium",
            widgetName = data.actionId,
            side = data.stand,
            value = data.placementKey,
        )
        analyticCollector.track(event)
    }

    /**
     * Same as trackWidgetWithError with error = false, so the event type is Show.
     */
    fun trackWidget(
        widgetContent: String,
        widgetInfo: ElkWidgetInfo?
    ) {
        this@ElkEventTracker.trackWidgetWithError(widgetContent, false, widgetInfo)
    }

    /**
     * Sends a UserInfoEvent; a null widgetInfo leaves widgetType, avatar and widgetName null while
     * the rest is still sent.
     */
    fun trackWidgetWithError(
        widgetContent: String,
        error: Boolean,
        widgetInfo: ElkWidgetInfo?
    ) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        // error = true gives eventType Error, otherwise Show; clicks go through trackWidgetClick
        // instead.
        val event = if (error) "Error" else "Show"
        val widgetType = widgetInfo?.getWidgetType()
        val widgetId = widgetInfo?.getWidgetId()
        val widgetName = widgetInfo?.getWidgetName()
        // The widget id travels in the avatar field, while widgetName carries the widget name.
        analyticCollector.track(
            UserInfoEvent(
                eventType = event,
                channel = standKey,
                logUid = sessionId,
                partnerName = packageId,
                clientId = partnerId,
                widgetContent = widgetContent,
                avatar = widgetId,
                widgetType = widgetType,
                widgetName = widgetName,
            )
        )
    }

    /**
     * Sends a Show event for a custom element, identified only by data.type; every other argument
     * is fixed or comes from the shared context.
     */
    fun trackCustomElementShow(data: ELKCustomElement<*>) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        // The arguments are positional, so their order must match the CustomElementELK
        // constructor.
        analyticCollector.track(
            CustomElementELK(
                "Show",
                "SID",
                "app",
                standKey,
                partnerId,
                sessionId,
                "android_1.8.15",
                packageId,
                "ELK",
                data.type
            )
        )
    }

    /**
     * Click counterpart of trackWidgetWithError: only the content string is known, so avatar,
     * widget type and widget name are sent as null.
     */
    fun trackWidgetClick(widgetContent: String) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        analyticCollector.track(
            UserInfoEvent(
                eventType = "Click",
                channel = standKey,
                logUid = sessionId,
                partnerName = packageId,
                clientId = partnerId,
                widgetContent = widgetContent,
                avatar = null,
                widgetType = null,
                widgetName = null,
            )
        )
    }

    /**
     * Shortcut for trackValue with error = false, which gives a Show event.
     */
    fun trackValueWidget(
        value: String,
        widgetId: String?,
        widgetInfo: ElkWidgetInfo?
    ) {
        this@ElkEventTracker.trackValue(value, widgetId, false, widgetInfo)
    }

    /**
     * Sends a ProfitsEvent carrying value; status takes the widget value from widgetInfo, and
     * isAdaptive is null for these Show and Error events.
     */
    fun trackValue(
        value: String,
        widgetId: String?,
        error: Boolean,
        widgetInfo: ElkWidgetInfo?
    ) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val event = if (error) "Error" else "Show"
        // An explicit widgetId wins, and the id from widgetInfo is used only when it is null; for
        // example, widgetId null and an info id w1 give widgetName w1.
        val resolvedWidgetId = widgetId ?: widgetInfo?.getWidgetId()
        val widgetType = widgetInfo?.getWidgetType()
        val widgetValue = widgetInfo?.getWidgetValue()
        analyticCollector.track(
            ProfitsEvent(
                eventType = event,
                channel = standKey,
                logUid = sessionId,
                partnerName = packageId,
                clientId = partnerId,
                value = value,
                widgetName = resolvedWidgetId,
                widgetType = widgetType,
                status = widgetValue,
                isAdaptive = null,
            )
        )
    }

    /**
     * Click variant of trackValue with the same id fallback; the checked flag travels as text in
     * isAdaptive.
     */
    fun trackValueClick(
        value: String,
        widgetId: String?,
        checked: Boolean?,
        widgetInfo: ElkWidgetInfo?
    ) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val resolvedWidgetId = widgetId ?: widgetInfo?.getWidgetId()
        val widgetType = widgetInfo?.getWidgetType()
        val widgetValue = widgetInfo?.getWidgetValue()
        // Boolean?.toString gives true, false, or the text null when checked is null, so
        // isAdaptive is always a non-null string here.
        val checkedText = checked.toString()
        analyticCollector.track(
            ProfitsEvent(
                eventType = "Click",
                channel = standKey,
                logUid = sessionId,
                partnerName = packageId,
                clientId = partnerId,
                value = value,
                widgetName = resolvedWidgetId,
                widgetType = widgetType,
                status = widgetValue,
                isAdaptive = checkedText,
            )
        )
    }

    /**
     * Sends a RootShow impression; with a null widgetInfo, both widget name and widget type are
     * null.
     */
    fun trackElkEvent(widgetInfo: ElkWidgetInfo?) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val widgetType = widgetInfo?.getWidgetType()
        val widgetId = widgetInfo?.getWidgetId()
        analyticCollector.track(
            RootShow(
                channel = standKey,
                logUid = sessionId,
                partnerName = packageId,
                sdkVersion = "android_1.8.15",
                clientId = partnerId,
                widgetName = widgetId,
                widgetType = widgetType,
            )
        )
    }

    /**
     * Tracks a hot-key click together with its position inside the ELKData whose widget list holds
     * it.
     */
    fun trackWidgetPosition(data: ELKHotKey) {
        // uiRamStorage must be a UiRamStorageImpl whose elements value is a HashMap with ELKData
        // values; any other type makes a cast throw.
        val elements = (uiRamStorage as UiRamStorageImpl).elements.value as HashMap<*, *>
        // 1-based position of the hot key in the first widget list that contains it
        var index = 0
        var position: Int? = null
        // HashMap iteration order is unspecified, so if several lists contain the same hot key,
        // which one supplies the position is not defined by insertion order.
        search@ for (element in elements.values) {
            val elkData = element as ELKData
            val widgets = elkData.widgets
            // Lists without the hot key are skipped before counting, so index only counts entries
            // of the matching list and starts there from zero.
            if (widgets == null || !widgets.contains(data)) {
                continue
            }
            val containingWidgets = elkData.widgets ?: break
            // Matching uses equals, so the first equal entry decides; for widgets [a, b, data, c],
            // index reaches 3 and position is 3.
            for (widget in containingWidgets) {
                index++
                if (widget == data) {
                    position = index
                    // The labeled break leaves both loops at once and keeps the first match.
                    break@search
                }
            }
        }
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val resolvedClickUrl = ClickUrlResolver.resolveClickUrl(data.click)
        // If no list contains the hot key, position stays null and widgetNumber is sent as the
        // text null.
        val positionText = position.toString()
        val proName = data.title
        analyticCollector.track(
            HotKeyEvent(
                eventType = "Click",
                channel = standKey,
                logUid = sessionId,
                partnerName = packageId,
                clientId = partnerId,
                widgetCount = null,
                value = resolvedClickUrl,
                widgetNumber = positionText,
                widgetTitle = proName,
                elementName = null,
            )
        )
    }

    /**
     * Popup impression with no value; trackClickValue is the click counterpart that carries the
     * chosen value.
     */
    fun trackShowEvent() {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        analyticCollector.track(
            PopupEvent(
                eventType = "Show",
                channel = standKey,
                logUid = sessionId,
                partnerName = packageId,
                clientId = partnerId,
                value = null,
            )
        )
    }

    /**
     * Popup click whose value is the given string.
     */
    fun trackClickValue(value: String) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        analyticCollector.track(
            PopupEvent(
                eventType = "Click",
                channel = standKey,
                logUid = sessionId,
                partnerName = packageId,
                clientId = partnerId,
                value = value,
            )
        )
    }

    /**
     * Click counterpart of trackPersonalOfferShow, with the same field mapping and fixed widget
     * type.
     */
    fun trackPersonalOfferClick(data: BannerActionHandler) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val actionId = data.actionId
        val stand = data.stand
        val placementKey = data.placementKey
        analyticCollector.track(
            OffersEvent(
                eventType = "Click",
                channel = standKey,
                clientId = partnerId,
                logUid = sessionId,
                partnerName = packageId,
                widgetType = "PersonalOfferTypeMedium",
                widgetName = actionId,
                side = stand,
                value = placementKey,
            )
        )
    }

    /**
     * Reports a slider error as an OffersEvent of widget type SliderSection; widget name, side and
     * value are sent as null.
     */
    fun trackSliderError(data: ElkParams) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        analyticCollector.track(
            OffersEvent(
                eventType = "Error",
                channel = standKey,
                clientId = partnerId,
                logUid = sessionId,
                partnerName = packageId,
                widgetType = "SliderSection",
                widgetName = null,
                side = null,
                value = null,
            )
        )
    }

    /**
     * Click counterpart of trackCustomElementShow; only the first positional argument differs.
     */
    fun trackCustomElementClick(data: ELKCustomElement<*>) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        analyticCollector.track(
            CustomElementELK(
                "Click",
                "SID",
                "app",
                standKey,
                partnerId,
                sessionId,
                "android_1.8.15",
                packageId,
                "ELK",
                data.type
            )
        )
    }

    /**
     * Reports a Show for a list of entries; only ELKHotKey entries are counted, but elementName
     * lists every entry of data.
     */
    fun trackWidgetList(data: List<*>) {
        val list = ArrayList<ELKHotKey>()
        // Entries of other types are left out of the count, and so are nulls, since an is check is
        // false for null.
        for (next in data) {
            if (next is ELKHotKey) {
                list.add(next)
            }
        }
        val size = list.size
        // A list with no hot keys, including an empty one, sends nothing; size is never negative,
        // so this only catches zero.
        if (size <= 0) {
            return
        }
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = packageId
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val count = size.toString()
        // joinToString joins each entry's toString with a comma and space; for [hk1, x, hk2],
        // widgetCount is 2 while elementName is built from all three.
        val content = data.joinToString()
        analyticCollector.track(
            HotKeyEvent(
                eventType = "Show",
                channel = standKey,
                logUid = sessionId,
                partnerName = packageId,
                clientId = partnerId,
                widgetCount = count,
                value = null,
                widgetNumber = null,
                widgetTitle = null,
                elementName = content,
            )
        )
    }
}
