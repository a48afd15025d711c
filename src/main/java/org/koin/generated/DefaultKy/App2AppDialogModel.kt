package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Параметры события App2App
 *
 * @property authType **Тип авторизации**
 * @property typeFront Тип фронта
 * @property eventType **Тип события**
 * @property channel **Канал**
 * @property logUid **Уникальный идентификатор лога**
 * @property partnerName Имя партнера
 * @property sdkVersion Версия SDK
 * @property clientId Идентификатор клиента
 * @property value Значение
 * @property eventCategory Категория события для маркировки логов
 */
@Serializable
data class App2AppDialogModel(
    val authType: String = "SID",
    val typeFront: String = "app",
    val eventType: String,
    val channel: String? = null,
    val logUid: String? = null,

    val partnerName: String? = null,
    val sdkVersion: String? = null,
    val clientId: String? = null,
    val value: String? = null,

    val eventCategory: String? = "APP2APP",
) : AnalyticsEvent {

    /**
     * Fixed for every instance and not a constructor parameter, so callers cannot change it.
     */
    override val eventName: String = "SID Auth Popup"

    /**
     * Fixes sdkVersion to one string and leaves authType, typeFront and eventCategory at their
     * defaults.
     */
    constructor(
        eventType: String,
        channel: String?,
        logUid: String?,
        partnerName: String?,
        clientId: String?,
        value: String?
    ) : this(
        eventType = eventType,
        channel = channel,
        logUid = logUid,
        partnerName = partnerName,
        sdkVersion = "android_1.8.15",
        clientId = clientId,
        value = value
    )
}
