package app.dispatch

import app.about.BasketFunction
import analytics.PlaybackListener
import app.basket4.BasketAction
import checkout2.CheckoutEffect
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import app.lambdas.defaults.ProductListComposables
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1
import app.lambdas.ActionDispatcher
import listeners.ListenerDispatcher
import app.preorder2.UnaryLambda2
import ru.galtano.mobile.model.remoteDataModels.auth.UserInfoSuggestionResponse

/**
 * Общий адаптер лямбд к интерфейсам RxJava, Firebase и слушателей.
 * Ветка для одноаргументного `apply` выбирается по `type`.
 */
class FunctionAdapter(
    val target: Any,
    val type: Int,
) : Function<Any, Any>,
    BiFunction<Any, Any, Any>,
    ComponentFactory<Any>,
    ListenerDispatcher.Event<Any> {

    /** `eventTime` не сохраняется, в `target` кладётся только список. */
    constructor(eventTime: PlaybackListener.EventInfo, cues: List<*>) : this(cues, 9)

    // ---------- 1-arg способы вызова ----------

    override fun apply(p1: Any): Any {
        // Each branch casts target to a fixed class, so the type must match the target it was
        // built with, or a ClassCastException is thrown. Any type without its own branch, such as
        // 1 or 4, goes to the last branch, which needs target to be a Function1.
        return when (type) {
            0 -> {
                (target as SingleMapper).invoke(p1) as SingleSource<*>
            }

            2 -> {
                (target as ActionDispatcher).invoke(p1) as ObservableSource<*>
            }

            3 -> {
                (target as UnaryLambda2).invoke(p1) as UserInfoSuggestionResponse
            }

            5 -> (target as ActionDispatcher).invoke(p1) as CheckoutEffect
            6 -> (target as BasketFunction).invoke(p1) as BasketAction
            7 -> (target as ActionDispatcher).invoke(p1) as BasketAction

            else -> (target as Function1<Any, Any>)(p1)
        }
    }

    // ---------- 2-arg способы вызова ----------

    override fun apply(p1: Any, p2: Any): Any {
        // The type field is not checked here: target must always be a ProductListComposables, and
        // its result must be a Pair.
        return (target as ProductListComposables).invoke(p1, p2) as Pair<*, *>
    }

    // ---------- Firebase ComponentFactory ----------

    override fun create(container: ComponentContainer): Any {
        // This path also ignores type; target must be the registrar instance itself.
        return (target as FirebaseInAppMessagingDisplayRegistrar).buildFirebaseInAppMessagingUI(container)
    }

    // ---------- событие для слушателей ----------

    override fun invoke(listener: Any) {
        // Слушатель только проверяется на тип
        (listener as PlaybackListener).javaClass
    }
}
