/*
 * Describes one user analytics event for the widget, serializable with kotlinx, whose JSON and map
 * forms both come from ObjectSerializer. The secondary constructor fixes sdkVersion, authType and
 * typeFront. It leaves elementName null and eventCategory at its "ELK" default, so callers pass
 * only the event type and the widget and user fields.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoEvent(
    private val authType: String = "SID",
    val typeFront: String = "app",
    val eventType: String,
    val channel: String? = null,
    val logUid: String? = null,
    val partnerName: String? = null,
    val sdkVersion: String? = null,
    val clientId: String? = null,
    val widgetContent: String? = null,
    val widgetName: String? = null,
    val widgetType: String? = null,
    val avatar: String? = null,
    val elementName: String? = null,
    val eventCategory: String? = "ELK"
) : AnalyticsEvent {
    /**
     * The whole instance is passed, so which fields appear, private authType included, depends on
     * how ObjectSerializer encodes this class.
     */
    override fun toJson(): String = ObjectSerializer.toJson(this)

    /**
     * @param eventType Тип события пользователя
     */
    constructor(
        eventType: String,
        channel: String?,
        logUid: String?,
        partnerName: String?,
        clientId: String?,
        widgetContent: String?,
        widgetName: String?,
        widgetType: String?,
        avatar: String?,
    ) : this(
        typeFront = "app",
        authType = "SID",
        sdkVersion = "android_1.8.15",
        eventType = eventType,
        channel = channel,
        logUid = logUid,
        partnerName = partnerName,
        clientId = clientId,
        widgetContent = widgetContent,
        widgetName = widgetName,
        widgetType = widgetType,
        avatar = avatar
    )

    override fun toMap(): Map<String, Any> = ObjectSerializer.toMap(this)

    /**
     * Идентификатор источника.
     */
    private val sourceLabel: String = "SID_ELK_UserInfo widget"
    /**
     * Read from the private label, so every instance reports the same event name whatever its
     * constructor arguments.
     */
    override val eventName: String get() = sourceLabel
}
