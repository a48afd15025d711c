/*
 * Turns the values a hand-written serializer has collected back into analytics events and SDK
 * preference models, and adds one write routine for ScopeItem. Each builder tests the read mask
 * with has, and the builders whose class needs event_type call requireRead before touching any
 * value. Defaults come from two places: RootShow, OffersEvent, HotKeyEvent, ProfitsEvent and
 * PopupEvent copy them from a default instance of the class, while the other builders spell them
 * out as literals such as "SID", "app", a category name or null. A field taken with !! throws
 * NullPointerException when its element was read as null.
 */
@file:OptIn(ExperimentalSerializationApi::class)

package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sid.sdk.global.models.SIDDimensions
import sid.sdk.global.models.SIDColor
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDFonts
import sid.sdk.global.models.SIDNetwork
import sid.sdk.global.models.SIDPreferences
import sid.sdk.global.models.SIDTexts

/*
 * The decoding constructors that the hand-written serializers of the SDK's analytics events call:
 * the bit mask of the elements read comes first (bit n = element n), then the values in element
 * order. An element that was not read keeps the class's default; a missing required event_type
 * throws MissingFieldException. The trailing eventName element is fixed by each event class.
 */

private fun Int.has(index: Int): Boolean = this and (1 shl index) != 0

/**
 * This runs before any value is used, so a missing event_type or error_type stops decoding with
 * the JSON name and the class's full serial name instead of reaching a !! on a value that was
 * never read. Example: RootShow with seen = 3 (bits 0 and 1) fails here because bit 2 is clear.
 */
private fun requireRead(seen: Int, index: Int, field: String, serialName: String) {
    if (!seen.has(index)) throw MissingFieldException(field, serialName)
}

/**
 * The element order is authType 0, typeFront 1 and eventType 2, then channel through eventCategory
 * at 3 to 10; eventName is not consulted. With seen = 4 only eventType counts, and every other
 * field comes from RootShow().
 */
internal fun RootShow(
    seen: Int, authType: String?, typeFront: String?, eventType: String?, channel: String?, logUid: String?,
    partnerName: String?, sdkVersion: String?, clientId: String?, widgetName: String?, widgetType: String?,
    eventCategory: String?, eventName: String?,
): RootShow {
    // eventType is element 2, so the mask must contain 4.
    requireRead(seen, 2, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.RootShow")
    // This instance is built only to read the class's defaults, so an unread element gets exactly
    // what the class would give. It needs RootShow to be constructible with no arguments.
    val defaults = RootShow()
    // authType and typeFront use !!, so a set bit with a null value throws NullPointerException;
    // the nullable fields keep a read null as it is.
    return RootShow(
        authType = if (seen.has(0)) authType!! else defaults.authType,
        typeFront = if (seen.has(1)) typeFront!! else defaults.typeFront,
        eventType = eventType!!,
        channel = if (seen.has(3)) channel else defaults.channel,
        logUid = if (seen.has(4)) logUid else defaults.logUid,
        partnerName = if (seen.has(5)) partnerName else defaults.partnerName,
        sdkVersion = if (seen.has(6)) sdkVersion else defaults.sdkVersion,
        clientId = if (seen.has(7)) clientId else defaults.clientId,
        widgetName = if (seen.has(8)) widgetName else defaults.widgetName,
        widgetType = if (seen.has(9)) widgetType else defaults.widgetType,
        eventCategory = if (seen.has(10)) eventCategory else defaults.eventCategory,
    )
}

/**
 * Here event_type is element 0. That moves authType and typeFront to 1 and 2 and runs channel
 * through value at 3 to 12.
 */
internal fun OffersEvent(
    seen: Int, eventType: String?, authType: String?, typeFront: String?, channel: String?, clientId: String?,
    logUid: String?, sdkVersion: String?, partnerName: String?, eventCategory: String?, widgetType: String?,
    widgetName: String?, side: String?, value: String?, eventName: String?,
): OffersEvent {
    // The mask needs bit 0 (value 1). seen = 6 would throw here even though authType and typeFront
    // were read.
    requireRead(seen, 0, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.OffersEvent")
    // The class requires an event type, so the defaults instance is made with the one just read.
    // The bit has already been checked above, but a value read as null still throws on !!.
    val defaults = OffersEvent(eventType = eventType!!)
    // eventType is passed without a mask test because requireRead has already proved it was read.
    return OffersEvent(
        eventType = eventType,
        authType = if (seen.has(1)) authType!! else defaults.authType,
        typeFront = if (seen.has(2)) typeFront!! else defaults.typeFront,
        channel = if (seen.has(3)) channel else defaults.channel,
        clientId = if (seen.has(4)) clientId else defaults.clientId,
        logUid = if (seen.has(5)) logUid else defaults.logUid,
        sdkVersion = if (seen.has(6)) sdkVersion else defaults.sdkVersion,
        partnerName = if (seen.has(7)) partnerName else defaults.partnerName,
        eventCategory = if (seen.has(8)) eventCategory else defaults.eventCategory,
        widgetType = if (seen.has(9)) widgetType else defaults.widgetType,
        widgetName = if (seen.has(10)) widgetName else defaults.widgetName,
        side = if (seen.has(11)) side else defaults.side,
        value = if (seen.has(12)) value else defaults.value,
    )
}

/**
 * The leading layout matches RootShow (authType, typeFront and eventType at 0 to 2). The hot-key
 * fields widgetCount, value, widgetNumber, widgetTitle and elementName take 8 to 12, and
 * eventCategory takes 13.
 */
internal fun HotKeyEvent(
    seen: Int, authType: String?, typeFront: String?, eventType: String?, channel: String?, logUid: String?,
    partnerName: String?, sdkVersion: String?, clientId: String?, widgetCount: String?, value: String?,
    widgetNumber: String?, widgetTitle: String?, elementName: String?, eventCategory: String?, eventName: String?,
): HotKeyEvent {
    // Bit 2 again, which is mask value 4.
    requireRead(seen, 2, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.HotKeyEvent")
    // The defaults come from an instance built with the read event type, so the widget fields fall
    // back to whatever HotKeyEvent declares.
    val defaults = HotKeyEvent(eventType = eventType!!)
    return HotKeyEvent(
        authType = if (seen.has(0)) authType!! else defaults.authType,
        typeFront = if (seen.has(1)) typeFront!! else defaults.typeFront,
        eventType = eventType,
        channel = if (seen.has(3)) channel else defaults.channel,
        logUid = if (seen.has(4)) logUid else defaults.logUid,
        partnerName = if (seen.has(5)) partnerName else defaults.partnerName,
        sdkVersion = if (seen.has(6)) sdkVersion else defaults.sdkVersion,
        clientId = if (seen.has(7)) clientId else defaults.clientId,
        widgetCount = if (seen.has(8)) widgetCount else defaults.widgetCount,
        value = if (seen.has(9)) value else defaults.value,
        widgetNumber = if (seen.has(10)) widgetNumber else defaults.widgetNumber,
        widgetTitle = if (seen.has(11)) widgetTitle else defaults.widgetTitle,
        elementName = if (seen.has(12)) elementName else defaults.elementName,
        eventCategory = if (seen.has(13)) eventCategory else defaults.eventCategory,
    )
}

/**
 * The sixteen values after the mask map to elements 0 to 15. value, elementName, widgetName,
 * widgetType, status and isAdaptive take 8 to 13, and eventCategory takes 14; isAdaptive is a
 * String taken as read.
 */
internal fun ProfitsEvent(
    seen: Int, authType: String?, typeFront: String?, eventType: String?, channel: String?, logUid: String?,
    partnerName: String?, sdkVersion: String?, clientId: String?, value: String?, elementName: String?,
    widgetName: String?, widgetType: String?, status: String?, isAdaptive: String?, eventCategory: String?,
    eventName: String?,
): ProfitsEvent {
    requireRead(seen, 2, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.ProfitsEvent")
    // As in HotKeyEvent, the required event type seeds the defaults instance.
    val defaults = ProfitsEvent(eventType = eventType!!)
    // Example: seen = 4100 (bits 2 and 12) reads eventType and status, and every other field is
    // the class default.
    return ProfitsEvent(
        authType = if (seen.has(0)) authType!! else defaults.authType,
        typeFront = if (seen.has(1)) typeFront!! else defaults.typeFront,
        eventType = eventType,
        channel = if (seen.has(3)) channel else defaults.channel,
        logUid = if (seen.has(4)) logUid else defaults.logUid,
        partnerName = if (seen.has(5)) partnerName else defaults.partnerName,
        sdkVersion = if (seen.has(6)) sdkVersion else defaults.sdkVersion,
        clientId = if (seen.has(7)) clientId else defaults.clientId,
        value = if (seen.has(8)) value else defaults.value,
        elementName = if (seen.has(9)) elementName else defaults.elementName,
        widgetName = if (seen.has(10)) widgetName else defaults.widgetName,
        widgetType = if (seen.has(11)) widgetType else defaults.widgetType,
        status = if (seen.has(12)) status else defaults.status,
        isAdaptive = if (seen.has(13)) isAdaptive else defaults.isAdaptive,
        eventCategory = if (seen.has(14)) eventCategory else defaults.eventCategory,
    )
}

/**
 * Unlike the builders above, this one uses literal defaults: "SID", "app", null for the channel,
 * log, partner, version and client fields, and "ELK" for eventCategory.
 */
internal fun PopupErrorEvent(
    seen: Int, authType: String?, typeFront: String?, eventType: String?, channel: String?, logUid: String?,
    partnerName: String?, sdkVersion: String?, clientId: String?, eventCategory: String?, eventName: String?,
): PopupErrorEvent {
    requireRead(seen, 2, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.PopupErrorEvent")
    // With seen = 4 the result holds "SID", "app", the read eventType, nulls for elements 3 to 7
    // and "ELK".
    return PopupErrorEvent(
        authType = if (seen.has(0)) authType!! else "SID",
        typeFront = if (seen.has(1)) typeFront!! else "app",
        eventType = eventType!!,
        channel = if (seen.has(3)) channel else null,
        logUid = if (seen.has(4)) logUid else null,
        partnerName = if (seen.has(5)) partnerName else null,
        sdkVersion = if (seen.has(6)) sdkVersion else null,
        clientId = if (seen.has(7)) clientId else null,
        eventCategory = if (seen.has(8)) eventCategory else "ELK",
    )
}

/** ScopeItem's decoding constructor: "type" not read keeps the null default. */
internal fun ScopeItem(seen: Int, type: String?): ScopeItem = ScopeItem(type = if (seen.has(0)) type else null)

/** ScopeItem's `write$Self`: type is written when the format asks for defaults or it is not null. */
internal fun ScopeItem.Companion.writeSelf(self: ScopeItem, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    // shouldEncodeElementDefault is asked first, and || then skips the null check. With a format
    // that drops defaults, ScopeItem(type = null) writes nothing; decoding that back leaves bit 0
    // clear, so the null default returns.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || self.type != null) {
        // The type is encoded as a nullable String, so when the format keeps defaults a null type
        // is written as an explicit null.
        output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.type)
    }
}

/** ItemProperty's decoding constructor: a field not read keeps its null default. */
internal fun ItemProperty(seen: Int, offersUrl: String?, autoScroll: Boolean?, showTime: Float?): ItemProperty = ItemProperty(
    offersUrl = if (seen.has(0)) offersUrl else null,
    autoScroll = if (seen.has(1)) autoScroll else null,
    showTime = if (seen.has(2)) showTime else null,
)

/** SIDDimensions' decoding constructor (the trailing marker is always null): a field not read keeps its null default. */
internal fun SIDDimensions(seen: Int, elkHorizontalPadding: Int?, elkSpaceUserInfoMini: Int?, marker: Any?): SIDDimensions = SIDDimensions(
    elkHorizontalPadding = if (seen.has(0)) elkHorizontalPadding else null,
    elkSpaceUserInfoMini = if (seen.has(1)) elkSpaceUserInfoMini else null,
)

/** SIDNetwork's decoding constructor (the trailing marker is always null): a field not read keeps its null default. */
@Suppress("UNCHECKED_CAST")
internal fun SIDNetwork(seen: Int, versionELK: String?, headersELK: Map<String?, String?>?, marker: Any?): SIDNetwork = SIDNetwork(
    versionELK = if (seen.has(0)) versionELK else null,
    headersELK = if (seen.has(1)) headersELK as Map<String, String>? else null,
)

/** SIDPreferences' decoding constructor (the trailing marker is always null): a part not read keeps its default. */
internal fun SIDPreferences(
    seen: Int, texts: SIDTexts?, themeColor: SIDColor?, primaryColor: SIDColor?, secondaryColor: SIDColor?,
    warningColor: SIDColor?, widgetBackgroundColor: SIDColor?, fonts: SIDFonts?, dimensions: SIDDimensions?,
    network: SIDNetwork?, elkErrorType: SIDErrorTypes?, marker: Any?,
): SIDPreferences = SIDPreferences(
    texts = if (seen.has(0)) texts!! else SIDTexts(),
    themeColor = if (seen.has(1)) themeColor!! else SIDColor(),
    primaryColor = if (seen.has(2)) primaryColor!! else SIDColor(),
    secondaryColor = if (seen.has(3)) secondaryColor!! else SIDColor(),
    warningColor = if (seen.has(4)) warningColor!! else SIDColor(),
    widgetBackgroundColor = if (seen.has(5)) widgetBackgroundColor!! else SIDColor(),
    fonts = if (seen.has(6)) fonts!! else SIDFonts(),
    dimensions = if (seen.has(7)) dimensions!! else SIDDimensions(),
    network = if (seen.has(8)) network!! else SIDNetwork(),
    elkErrorType = if (seen.has(9)) elkErrorType else null,
)

/** The web sign-in screen's event as its hand-written serializer names it. */
typealias NativeWebViewForAuthEvent = NativeWebViewForAuth

/**
 * Here event_type is element 8, after screenType and finalEvent. The required bit is therefore
 * 256, and eventCategory at 9 falls back to "webView".
 */
internal fun NativeWebViewForAuthEvent(
    seen: Int, authType: String?, typeFront: String?, channel: String?, partnerName: String?, sdkVersion: String?,
    clientId: String?, screenType: String?, finalEvent: String?, eventType: String?, eventCategory: String?,
    eventName: String?,
): NativeWebViewForAuth {
    requireRead(seen, 8, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.NativeWebViewForAuth")
    // seen = 256 yields "SID", "app", null for elements 2 to 7, the read eventType and "webView".
    return NativeWebViewForAuth(
        authType = if (seen.has(0)) authType!! else "SID",
        typeFront = if (seen.has(1)) typeFront!! else "app",
        channel = if (seen.has(2)) channel else null,
        partnerName = if (seen.has(3)) partnerName else null,
        sdkVersion = if (seen.has(4)) sdkVersion else null,
        clientId = if (seen.has(5)) clientId else null,
        screenType = if (seen.has(6)) screenType else null,
        finalEvent = if (seen.has(7)) finalEvent else null,
        eventType = eventType!!,
        eventCategory = if (seen.has(9)) eventCategory else "webView",
    )
}

/**
 * The defaults come from a PopupEvent built with the read event type. value sits at 8 and
 * eventCategory at 9.
 */
internal fun PopupEvent(
    seen: Int, authType: String?, typeFront: String?, eventType: String?, channel: String?, logUid: String?,
    partnerName: String?, sdkVersion: String?, clientId: String?, value: String?, eventCategory: String?,
    eventName: String?,
): PopupEvent {
    requireRead(seen, 2, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.PopupEvent")
    // The !! runs only after requireRead has passed, but it still throws when event_type was
    // present and null.
    val defaults = PopupEvent(eventType = eventType!!)
    return PopupEvent(
        authType = if (seen.has(0)) authType!! else defaults.authType,
        typeFront = if (seen.has(1)) typeFront!! else defaults.typeFront,
        eventType = eventType,
        channel = if (seen.has(3)) channel else defaults.channel,
        logUid = if (seen.has(4)) logUid else defaults.logUid,
        partnerName = if (seen.has(5)) partnerName else defaults.partnerName,
        sdkVersion = if (seen.has(6)) sdkVersion else defaults.sdkVersion,
        clientId = if (seen.has(7)) clientId else defaults.clientId,
        value = if (seen.has(8)) value else defaults.value,
        eventCategory = if (seen.has(9)) eventCategory else defaults.eventCategory,
    )
}

/**
 * No element is required. seen = 0 gives "SID", "app", "AUTH", null for channel through errorLink
 * and false for uriIsNull; uriIsNull is a non-null Boolean, so a read value is used directly.
 */
internal fun WebViewErrorForAuth(
    seen: Int, authType: String?, typeFront: String?, eventCategory: String?, channel: String?, partnerName: String?,
    sdkVersion: String?, clientId: String?, errorLink: String?, uriIsNull: Boolean, eventName: String?,
): WebViewErrorForAuth = WebViewErrorForAuth(
    authType = if (seen.has(0)) authType!! else "SID",
    typeFront = if (seen.has(1)) typeFront!! else "app",
    eventCategory = if (seen.has(2)) eventCategory else "AUTH",
    channel = if (seen.has(3)) channel else null,
    partnerName = if (seen.has(4)) partnerName else null,
    sdkVersion = if (seen.has(5)) sdkVersion else null,
    clientId = if (seen.has(6)) clientId else null,
    errorLink = if (seen.has(7)) errorLink else null,
    uriIsNull = if (seen.has(8)) uriIsNull else false,
)

/**
 * No element is required here either. logUID and authLogUID at 7 and 8 fall back to null, and
 * eventCategory at 2 falls back to "AUTH".
 */
internal fun LogUIDAuth(
    seen: Int, authType: String?, typeFront: String?, eventCategory: String?, channel: String?, partnerName: String?,
    sdkVersion: String?, clientId: String?, logUID: String?, authLogUID: String?, logUidTag: String?,
): LogUIDAuth = LogUIDAuth(
    authType = if (seen.has(0)) authType!! else "SID",
    typeFront = if (seen.has(1)) typeFront!! else "app",
    eventCategory = if (seen.has(2)) eventCategory else "AUTH",
    channel = if (seen.has(3)) channel else null,
    partnerName = if (seen.has(4)) partnerName else null,
    sdkVersion = if (seen.has(5)) sdkVersion else null,
    clientId = if (seen.has(6)) clientId else null,
    logUID = if (seen.has(7)) logUID else null,
    authLogUID = if (seen.has(8)) authLogUID else null,
)

/** The decoding constructor of the other-authorization event; the trailing eventName (authType) is fixed by the class. */
internal fun OtherAuthModel(
    seen1: Int, sdkVersion: String?, clientId: String?, partnerName: String?, logUid: String?, authApp: String?,
    channel: String?, authService: String?, successAuth: String?, isUserNew: String?, eventCategory: String?,
    authType: String?,
): OtherAuthModel = OtherAuthModel(
    sdkVersion = if (seen1.has(0)) sdkVersion else null,
    clientId = if (seen1.has(1)) clientId else null,
    partnerName = if (seen1.has(2)) partnerName else null,
    logUid = if (seen1.has(3)) logUid else null,
    authApp = if (seen1.has(4)) authApp else null,
    channel = if (seen1.has(5)) channel else null,
    authService = if (seen1.has(6)) authService else null,
    successAuth = if (seen1.has(7)) successAuth else null,
    isUserNew = if (seen1.has(8)) isUserNew else null,
    eventCategory = if (seen1.has(9)) eventCategory else "AUTH",
)

/**
 * The layout matches RootShow up to clientId. After that come widgetContent, widgetName,
 * widgetType, avatar and elementName at 8 to 12, and eventCategory at 13 with the literal default
 * "ELK".
 */
internal fun UserInfoEvent(
    seen: Int, authType: String?, typeFront: String?, eventType: String?, channel: String?, logUid: String?,
    partnerName: String?, sdkVersion: String?, clientId: String?, widgetContent: String?, widgetName: String?,
    widgetType: String?, avatar: String?, elementName: String?, eventCategory: String?, eventName: String?,
): UserInfoEvent {
    requireRead(seen, 2, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.UserInfoEvent")
    return UserInfoEvent(
        authType = if (seen.has(0)) authType!! else "SID",
        typeFront = if (seen.has(1)) typeFront!! else "app",
        eventType = eventType!!,
        channel = if (seen.has(3)) channel else null,
        logUid = if (seen.has(4)) logUid else null,
        partnerName = if (seen.has(5)) partnerName else null,
        sdkVersion = if (seen.has(6)) sdkVersion else null,
        clientId = if (seen.has(7)) clientId else null,
        widgetContent = if (seen.has(8)) widgetContent else null,
        widgetName = if (seen.has(9)) widgetName else null,
        widgetType = if (seen.has(10)) widgetType else null,
        avatar = if (seen.has(11)) avatar else null,
        elementName = if (seen.has(12)) elementName else null,
        eventCategory = if (seen.has(13)) eventCategory else "ELK",
    )
}

/**
 * Nothing is required and no field uses !!, so any mask succeeds. seen = 0 gives all nulls, with
 * eventCategory set to "AUTH".
 */
internal fun AuthResult(
    seen: Int, sdkVersion: String?, clientId: String?, partnerName: String?, logUid: String?, authApp: String?,
    channel: String?, personalView: String?, result: String?, errorDescription: String?, eventCategory: String?,
    eventName: String?, marker: Any?,
): AuthResult = AuthResult(
    sdkVersion = if (seen.has(0)) sdkVersion else null,
    clientId = if (seen.has(1)) clientId else null,
    partnerName = if (seen.has(2)) partnerName else null,
    logUid = if (seen.has(3)) logUid else null,
    authApp = if (seen.has(4)) authApp else null,
    channel = if (seen.has(5)) channel else null,
    personalView = if (seen.has(6)) personalView else null,
    result = if (seen.has(7)) result else null,
    errorDescription = if (seen.has(8)) errorDescription else null,
    eventCategory = if (seen.has(9)) eventCategory else "AUTH",
)

/**
 * reason is element 0, and the category at 4 defaults to "BUTTON". A mask of 1 keeps only the
 * reason.
 */
internal fun ButtonBlocked(
    seen: Int, reason: String?, sdkVersion: String?, clientId: String?, partnerName: String?, eventCategory: String?,
    eventName: String?, marker: Any?,
): ButtonBlocked = ButtonBlocked(
    reason = if (seen.has(0)) reason else null,
    sdkVersion = if (seen.has(1)) sdkVersion else null,
    clientId = if (seen.has(2)) clientId else null,
    partnerName = if (seen.has(3)) partnerName else null,
    eventCategory = if (seen.has(4)) eventCategory else "BUTTON",
)

/**
 * This uses elements 0 to 8, and authType at 7 is nullable here. In the ELK events, by contrast,
 * authType is taken with !! and defaults to "SID".
 */
internal fun ButtonClick(
    seen: Int, sdkVersion: String?, clientId: String?, partnerName: String?, logUid: String?, authApp: String?,
    channel: String?, personalView: String?, authType: String?, eventCategory: String?, eventName: String?,
    marker: Any?,
): ButtonClick = ButtonClick(
    sdkVersion = if (seen.has(0)) sdkVersion else null,
    clientId = if (seen.has(1)) clientId else null,
    partnerName = if (seen.has(2)) partnerName else null,
    logUid = if (seen.has(3)) logUid else null,
    authApp = if (seen.has(4)) authApp else null,
    channel = if (seen.has(5)) channel else null,
    personalView = if (seen.has(6)) personalView else null,
    authType = if (seen.has(7)) authType else null,
    eventCategory = if (seen.has(8)) eventCategory else "BUTTON",
)

/**
 * This has the same fields as ButtonClick without authType, so eventCategory moves to element 7.
 */
internal fun ButtonShow(
    seen: Int, sdkVersion: String?, clientId: String?, partnerName: String?, logUid: String?, authApp: String?,
    channel: String?, personalView: String?, eventCategory: String?, eventName: String?, marker: Any?,
): ButtonShow = ButtonShow(
    sdkVersion = if (seen.has(0)) sdkVersion else null,
    clientId = if (seen.has(1)) clientId else null,
    partnerName = if (seen.has(2)) partnerName else null,
    logUid = if (seen.has(3)) logUid else null,
    authApp = if (seen.has(4)) authApp else null,
    channel = if (seen.has(5)) channel else null,
    personalView = if (seen.has(6)) personalView else null,
    eventCategory = if (seen.has(7)) eventCategory else "BUTTON",
)

/**
 * eventType leads at element 0 as in OffersEvent, but the defaults are literals. widgetType at 9
 * falls back to null.
 */
internal fun CustomElementELK(
    seen: Int, eventType: String?, authType: String?, typeFront: String?, channel: String?, clientId: String?,
    logUid: String?, sdkVersion: String?, partnerName: String?, eventCategory: String?, widgetType: String?,
    eventName: String?, marker: Any?,
): CustomElementELK {
    // The mask needs bit 0 (value 1).
    requireRead(seen, 0, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.CustomElementELK")
    return CustomElementELK(
        eventType = eventType!!,
        authType = if (seen.has(1)) authType!! else "SID",
        typeFront = if (seen.has(2)) typeFront!! else "app",
        channel = if (seen.has(3)) channel else null,
        clientId = if (seen.has(4)) clientId else null,
        logUid = if (seen.has(5)) logUid else null,
        sdkVersion = if (seen.has(6)) sdkVersion else null,
        partnerName = if (seen.has(7)) partnerName else null,
        eventCategory = if (seen.has(8)) eventCategory else "ELK",
        widgetType = if (seen.has(9)) widgetType else null,
    )
}

/**
 * Two elements are required, so both requireRead calls must pass; seen must contain 4 | 8 = 12.
 */
internal fun ErrorEvent(
    seen: Int, authType: String?, typeFront: String?, eventType: String?, errorType: String?, channel: String?,
    logUid: String?, partnerName: String?, sdkVersion: String?, clientId: String?, eventCategory: String?,
    eventName: String?, marker: Any?,
): ErrorEvent {
    requireRead(seen, 2, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.ErrorEvent")
    // This is checked after event_type, so a mask lacking both reports event_type.
    requireRead(seen, 3, "error_type", "sid.sdk.global.analytics.models.AnalyticModels.ErrorEvent")
    // errorType is passed as read without !!, so a present but null error_type gets through, while
    // eventType must still be non-null.
    return ErrorEvent(
        authType = if (seen.has(0)) authType!! else "SID",
        typeFront = if (seen.has(1)) typeFront!! else "app",
        eventType = eventType!!,
        errorType = errorType,
        channel = if (seen.has(4)) channel else null,
        logUid = if (seen.has(5)) logUid else null,
        partnerName = if (seen.has(6)) partnerName else null,
        sdkVersion = if (seen.has(7)) sdkVersion else null,
        clientId = if (seen.has(8)) clientId else null,
        eventCategory = if (seen.has(9)) eventCategory else "ELK",
    )
}

/**
 * This is the shortest ELK event: the shared fields at 0 to 7 and eventCategory at 8, which
 * defaults to "ELK".
 */
internal fun AdaptiveEvent(
    seen: Int, authType: String?, typeFront: String?, eventType: String?, channel: String?, logUid: String?,
    partnerName: String?, sdkVersion: String?, clientId: String?, eventCategory: String?, eventName: String?,
    marker: Any?,
): AdaptiveEvent {
    requireRead(seen, 2, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.AdaptiveEvent")
    return AdaptiveEvent(
        authType = if (seen.has(0)) authType!! else "SID",
        typeFront = if (seen.has(1)) typeFront!! else "app",
        eventType = eventType!!,
        channel = if (seen.has(3)) channel else null,
        logUid = if (seen.has(4)) logUid else null,
        partnerName = if (seen.has(5)) partnerName else null,
        sdkVersion = if (seen.has(6)) sdkVersion else null,
        clientId = if (seen.has(7)) clientId else null,
        eventCategory = if (seen.has(8)) eventCategory else "ELK",
    )
}

/**
 * This shares AdaptiveEvent's layout plus value at 8, and eventCategory at 9 defaults to
 * "APP2APP".
 */
internal fun App2AppDialogModel(
    seen: Int, authType: String?, typeFront: String?, eventType: String?, channel: String?, logUid: String?,
    partnerName: String?, sdkVersion: String?, clientId: String?, value: String?, eventCategory: String?,
    eventName: String?, marker: Any?,
): App2AppDialogModel {
    requireRead(seen, 2, "event_type", "sid.sdk.global.analytics.models.AnalyticModels.App2AppDialogModel")
    // Example: seen = 4 | 256 = 260 keeps the read eventType and value, and takes "SID", "app",
    // nulls and "APP2APP" for the rest.
    return App2AppDialogModel(
        authType = if (seen.has(0)) authType!! else "SID",
        typeFront = if (seen.has(1)) typeFront!! else "app",
        eventType = eventType!!,
        channel = if (seen.has(3)) channel else null,
        logUid = if (seen.has(4)) logUid else null,
        partnerName = if (seen.has(5)) partnerName else null,
        sdkVersion = if (seen.has(6)) sdkVersion else null,
        clientId = if (seen.has(7)) clientId else null,
        value = if (seen.has(8)) value else null,
        eventCategory = if (seen.has(9)) eventCategory else "APP2APP",
    )
}

/** SIDColor's decoding constructor (the trailing marker is always null): a field not read keeps its null default. */
internal fun SIDColor(seen: Int, light: Int?, dark: Int?, marker: Any?): SIDColor = SIDColor(
    light = if (seen.has(0)) light else null,
    dark = if (seen.has(1)) dark else null,
)

/** SIDFonts' decoding constructor (the trailing marker is always null): a field not read keeps its null default. */
internal fun SIDFonts(seen: Int, semiBoldResID: Int?, mediumResID: Int?, marker: Any?): SIDFonts = SIDFonts(
    semiBoldResID = if (seen.has(0)) semiBoldResID else null,
    mediumResID = if (seen.has(1)) mediumResID else null,
)
