/*
 * Serves as one Function1 whose behaviour is fixed by the kind given at construction: each branch
 * casts the argument to the type it expects and returns a mapped value or Unit. If the argument
 * has the wrong type for the chosen kind, the cast throws ClassCastException. Kinds outside 0 to
 * 14 return Unit.
 */
package app.compose

import app.result.ResultWrapper
import pushsettings.NotificationSetting
import ru.galtano.mobile.model.commonRepositories.product.ProductCatalogStateful
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain
import ru.galtano.mobile.model.remoteDataModels.basket.CustomerDto
import ru.galtano.mobile.model.remoteDataModels.notifications.RemoteNotificationSettingDTO

/**
 * Одна реализация Function1 для нескольких лямбд; ветку выбирает kind.
 */
class MappingLambda(val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> Unit
        1 -> (p0 as ProductDomain).changeProductActionLoading(true)
        2 -> Unit
        3 -> emptyList<Any?>()
        4 -> (p0 as Int) + 1
        5 -> Unit
        6 -> {
            // Восстановление сохранённого текста: [0] — строка, [1] — сохранённые аннотации
            val list = p0 as List<Any?>
            val savedSpans = list[1]
            // A saved value of false or of null both mean there are no spans; any other value is
            // converted and then cast to a nullable list.
            val spans = if (savedSpans == false || savedSpans == null) null
            else V0.E_2.b_4.b.invoke(savedSpans) as List<Any?>?
            val text = list[0] as String?
            V0.b(spans, text!!)
        }
        7 -> V0.T_2((p0 as String?)!!)
        8 -> {
            val result = p0 as ResultWrapper
            val settings = (result.data as List<RemoteNotificationSettingDTO>?)?.map { it.toDomain() } ?: emptyList()
            // Only settings on the mobilepush channel are kept; for example, three DTOs with one
            // mobilepush setting give a one-element list.
            val pushSettings = settings.filter { it.channel == NotificationSetting.Channel.mobilepush }
            // Без push-настроек с сервера подставляется настройка по умолчанию
            if (pushSettings.isEmpty()) listOf(NotificationSetting.mobilePushDefault) else pushSettings
        }
        9 -> {
            // Returns an empty string when the data or its id is null.
            val result = p0 as ResultWrapper
            (result.data as CustomerDto?)?.id ?: ""
        }
        10 -> Unit
        11 -> Unit
        12 -> {
            val stateful = p0 as ProductCatalogStateful
            stateful.changeProductActionLoading(stateful, false) as ProductCatalogStateful
        }
        13 -> Unit
        14 -> j1.f_2((p0 as u.n_2).a)
        else -> Unit
    }
}
