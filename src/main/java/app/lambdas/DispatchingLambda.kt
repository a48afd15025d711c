package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Dispatches on kind, the same way as MultiActionLambda but without a captured arg. Only kind 10
 * is built (the other kinds had no caller and were dropped).
 */
class DispatchingLambda(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            10 -> {
                val ref: State<*> = target as MutableState<*>
                val value = p1 as Float
                (ref.value as (Float) -> Unit).invoke(value)
            }
        }
        return Unit
    }
}
