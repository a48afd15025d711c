package callbacks

import android.view.View
import io.reactivex.functions.Function
import paging2.PagingResult
import app.errors.ParsedError
import kotlin.jvm.internal.Intrinsics
import listeners.ListenerRegistry
import playback.PlaybackListener
import player.EventFlags
import player.PlayerEvents
import retrofit2.Retrofit
import views.ViewConditions

/**
 * Общие обработчики: проверка фокуса view, рассылка событий плеера и преобразование ошибок загрузки.
 */
class CallbackAdapter :
    ViewConditions.Condition,
    Function<Throwable, Any>,
    ListenerRegistry.IterationFinishedEvent<Any>,
    ListenerRegistry.Event<Any> {

    override fun onIterationFinished(listener: Any, flags: EventFlags) {
        (listener as PlayerEvents.Listener).onEvents(PlayerEvents.Events(flags))
    }

    /**
     * Any Throwable that is not a ParsedError throws ClassCastException here instead of becoming a
     * Failure.
     */
    override fun apply(error: Throwable): Any = PagingResult.Failure(error as ParsedError)

    override fun matches(view: View): Boolean = view.hasFocus()

    override fun invoke(listener: Any) {
        // Only the cast runs: a non-PlaybackListener throws ClassCastException, and otherwise
        // nothing happens.
        listener as PlaybackListener
    }

    companion object {
        /**
         * `false` для кодов 1–3, `true` для 4 и 5; на остальных кодах бросает [NullPointerException].
         */
        @JvmStatic
        fun isLateStage(code: Int): Boolean = when (code) {
            1, 2, 3 -> false
            4, 5 -> true
            else -> throw NullPointerException()
        }

        /**
         * Создаёт сервис через [retrofit], проверяя аргумент и результат на `null` с переданными именами.
         */
        @JvmStatic
        fun createService(retrofit: Retrofit?, paramName: String, service: Class<*>, expression: String): Any? {
            // A null retrofit fails here with paramName in the message, so the !! below never
            // throws itself.
            Intrinsics.checkNotNullParameter(retrofit, paramName)
            val created: Any? = retrofit!!.create(service)
            // A null result from create fails here, reported under expression.
            Intrinsics.checkNotNullExpressionValue(created, expression)
            return created
        }
    }
}
