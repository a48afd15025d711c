package app.dispatch

import androidx.media3.exoplayer.analytics.AnalyticsListener
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1
import androidx.media3.common.util.ListenerSet
import app.preorder2.UnaryLambda2
import ru.galtano.mobile.model.remoteDataModels.auth.UserInfoSuggestionResponse

/**
 * Общий адаптер лямбд к интерфейсам RxJava и слушателей media3 (роли BiFunction и Firebase
 * ComponentFactory ждут ProductListComposables и регистратор in-app сообщений, которых в дереве нет).
 * Ветка для одноаргументного `apply` выбирается по `type`.
 */
class FunctionAdapter(
    val target: Any,
    val type: Int,
) : Function<Any, Any>,
    ListenerSet.Event<Any> {

    /** `eventTime` не сохраняется, в `target` кладётся только список. */
    constructor(eventTime: AnalyticsListener.EventTime, cues: List<*>) : this(cues, 9)

    // ---------- 1-arg способы вызова ----------

    override fun apply(p1: Any): Any {
        // Each branch casts target to a fixed class, so the type must match the target it was
        // built with, or a ClassCastException is thrown. Any type without its own branch, such as
        // 1 or 4, goes to the last branch, which needs target to be a Function1.
        // (Types 0, 2, 5, 6 and 7 are not back yet: SingleMapper, ActionDispatcher and BasketFunction
        // do not compile in the tree, so those types go to the last branch too.)
        return when (type) {
            3 -> {
                (target as UnaryLambda2).invoke(p1) as UserInfoSuggestionResponse
            }

            else -> (target as Function1<Any, Any>)(p1)
        }
    }

    // ---------- событие для слушателей ----------

    override fun invoke(listener: Any) {
        // Слушатель только проверяется на тип
        (listener as AnalyticsListener).javaClass
    }
}
