package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData

/**
 * Builds analytic events from the shared stores and passes each to analyticCollector. Every method
 * requires generalRamStorage to be a StandStorage and authRamStorage to be an AuthRamStorageImpl.
 * Anything else throws ClassCastException.
 */
class ElkEventTracker(
    val analyticCollector: ClickEventTracker,
    val generalRamStorage: RamStorage,
    val authRamStorage: AuthRamStorage,
    val uiRamStorage: UiRamStorage
) {
    fun trackPersonalOfferShow(data: BannerActionHandler) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        // OffersEvent takes partnerId before sessionId, unlike UserInfoEvent and ProfitsEvent.
        // Keep this order when editing arguments.
        val event = OffersEvent(
            "Show",
            standKey,
            partnerId,
            sessionId,
            packageId,
            "PersonalOfferTypeMedium",
            data.actionId,
            data.stand,
            data.placementKey,
            262
        )
        analyticCollector.track(event)
    }

    fun trackWidget(
        widgetContent: String,
        widgetInfo: ElkWidgetInfo?
    ) {
        // Sends the same event as trackWidgetWithError with error false.
        this@ElkEventTracker.trackWidgetWithError(widgetContent, false, widgetInfo)
    }

    fun trackWidgetWithError(
        widgetContent: String,
        error: Boolean,
        widgetInfo: ElkWidgetInfo?
    ) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        // The error flag only changes the event name. All other fields are identical.
        val event = if (error) "Error" else "Show"
        // A null widgetInfo leaves widget type, id and name null.
        val widgetType = widgetInfo?.getWidgetType()
        val widgetId = widgetInfo?.getWidgetId()
        val widgetName = widgetInfo?.getWidgetName()
        analyticCollector.track(
            UserInfoEvent(
                event,
                standKey,
                sessionId,
                packageId,
                partnerId,
                widgetContent,
                widgetId,
                widgetType,
                widgetName
            )
        )
    }

    /**
     * Show and Click custom element events differ only in the event name.
     */
    fun trackCustomElementShow(data: ELKCustomElement<*>) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        analyticCollector.track(
            CustomElementEvent(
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
     * Clicks carry widgetContent only. Widget id, type and name are always null.
     */
    fun trackWidgetClick(widgetContent: String) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        analyticCollector.track(
            UserInfoEvent(
                "Click",
                standKey,
                sessionId,
                packageId,
                partnerId,
                widgetContent,
                null,
                null,
                null
            )
        )
    }

    fun trackValueWidget(
        value: String,
        widgetId: String?,
        widgetInfo: ElkWidgetInfo?
    ) {
        // Sends the same event as trackValue with error false.
        this@ElkEventTracker.trackValue(value, widgetId, false, widgetInfo)
    }

    fun trackValue(
        value: String,
        widgetId: String?,
        error: Boolean,
        widgetInfo: ElkWidgetInfo?
    ) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val event = if (error) "Error" else "Show"
        // An explicit widgetId takes precedence over the id from widgetInfo.
        val resolvedWidgetId = widgetId ?: widgetInfo?.getWidgetId()
        val widgetType = widgetInfo?.getWidgetType()
        val widgetValue = widgetInfo?.getWidgetValue()
        analyticCollector.track(
            ProfitsEvent(
                event,
                standKey,
                sessionId,
                packageId,
                partnerId,
                value,
                resolvedWidgetId,
                widgetType,
                widgetValue,
                null,
                25091
            )
        )
    }

    fun trackValueClick(
        value: String,
        widgetId: String?,
        checked: Boolean?,
        widgetInfo: ElkWidgetInfo?
    ) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val resolvedWidgetId = widgetId ?: widgetInfo?.getWidgetId()
        val widgetType = widgetInfo?.getWidgetType()
        val widgetValue = widgetInfo?.getWidgetValue()
        // A null checked is sent as the text "null", otherwise as "true" or "false".
        val checkedText = checked.toString()
        analyticCollector.track(
            ProfitsEvent(
                "Click",
                standKey,
                sessionId,
                packageId,
                partnerId,
                value,
                resolvedWidgetId,
                widgetType,
                widgetValue,
                checkedText,
                16899
            )
        )
    }

    fun trackElkEvent(widgetInfo: ElkWidgetInfo?) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val widgetType = widgetInfo?.getWidgetType()
        // A null widgetInfo leaves both widget id and type null.
        val widgetId = widgetInfo?.getWidgetId()
        analyticCollector.track(
            RootShow(
                "SID",
                "app",
                standKey,
                sessionId,
                packageId,
                "android_1.8.15",
                partnerId,
                widgetId,
                widgetType,
                "ELK"
            )
        )
    }

    fun trackWidgetPosition(data: ELKHotKey) {
        // Every map value must be ELKData, or the cast below throws. HashMap iteration order
        // decides which list counts as first when several contain the hot key.
        val elements = (uiRamStorage as UiRamStorageImpl).elements.value as HashMap<*, *>
        // 1-based position of the hot key in the first widget list that contains it
        var index = 0
        var position: Int? = null
        search@ for (element in elements.values) {
            val elkData = element as ELKData
            val widgets = elkData.widgets
            // Lists without the hot key are skipped before counting, so index only counts entries
            // of the list that holds it. In [a, b, key] the position is 3.
            if (widgets == null || !widgets.contains(data)) {
                continue
            }
            val containingWidgets = elkData.widgets ?: break
            for (widget in containingWidgets) {
                index++
                if (widget == data) {
                    position = index
                    break@search
                }
            }
        }
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val resolvedClickUrl = ClickUrlResolver.resolveClickUrl(data.click)
        // When no list holds the hot key, position stays null and is sent as the text "null".
        val positionText = position.toString()
        val proName = data.proName
        analyticCollector.track(
            HotKeyEvent(
                "Click",
                standKey,
                sessionId,
                packageId,
                partnerId,
                null,
                resolvedClickUrl,
                positionText,
                proName,
                null,
                12547
            )
        )
    }

    /**
     * Show popup events send no value. trackClickValue sends one.
     */
    fun trackShowEvent() {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        analyticCollector.track(
            PopupEvent(
                "Show",
                standKey,
                sessionId,
                packageId,
                partnerId,
                null,
                771
            )
        )
    }

    fun trackClickValue(value: String) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        analyticCollector.track(
            PopupEvent(
                "Click",
                standKey,
                sessionId,
                packageId,
                partnerId,
                value,
                515
            )
        )
    }

    fun trackPersonalOfferClick(data: BannerActionHandler) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val actionId = data.actionId
        val stand = data.stand
        val placementKey = data.placementKey
        analyticCollector.track(
            OffersEvent(
                "Click",
                standKey,
                partnerId,
                sessionId,
                packageId,
                "PersonalOfferTypeMedium",
                actionId,
                stand,
                placementKey,
                262
            )
        )
    }

    /**
     * The event carries no action id, stand or placement key.
     */
    fun trackSliderError(data: ElkParams) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        analyticCollector.track(
            OffersEvent(
                "Error",
                standKey,
                partnerId,
                sessionId,
                packageId,
                "SliderSection",
                null,
                null,
                null,
                7430
            )
        )
    }

    fun trackCustomElementClick(data: ELKCustomElement<*>) {
        val standKey = (generalRamStorage as StandStorage).standKey
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        analyticCollector.track(
            CustomElementEvent(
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
     * Only ELKHotKey entries are counted. Other elements are left out of the count.
     */
    fun trackWidgetList(data: List<*>) {
        val list = ArrayList<ELKHotKey>()
        for (next in data) {
            if (next is ELKHotKey) {
                list.add(next)
            }
        }
        val size = list.size
        // No event is sent when data holds no ELKHotKey.
        if (size <= 0) {
            return
        }
        val standKey = (generalRamStorage as StandStorage).standKey
        val sessionId = (authRamStorage as AuthRamStorageImpl).sessionId
        val packageId = PackageIdProvider.getPackageId()
        val partnerId = (generalRamStorage as StandStorage).getPartnerId()
        val count = size.toString()
        // content joins every element of data, not only hot keys. Two hot keys plus one other item
        // give count "2" and three entries joined by ", ".
        val content = data.joinToString()
        analyticCollector.track(
            HotKeyEvent(
                "Show",
                standKey,
                sessionId,
                packageId,
                partnerId,
                count,
                null,
                null,
                null,
                content,
                11779
            )
        )
    }
}
