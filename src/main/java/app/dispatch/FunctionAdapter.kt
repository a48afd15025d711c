package app.dispatch

import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

/**
 * Адаптер лямбд к интерфейсу RxJava Function (роли BiFunction, Firebase ComponentFactory и
 * слушателя никто не строил, они убраны). Ветка для одноаргументного `apply` выбирается по `type`.
 */
class FunctionAdapter(
    val target: Any,
    val type: Int,
) : Function<Any, Any> {

    // ---------- 1-arg способы вызова ----------

    override fun apply(p1: Any): Any {
        // Every type goes to this branch, which needs target to be a Function1, or a
        // ClassCastException is thrown (types 0, 2, 3, 5, 6 and 7 had no caller and were dropped).
        return when (type) {
            else -> (target as Function1<Any, Any>)(p1)
        }
    }
}
