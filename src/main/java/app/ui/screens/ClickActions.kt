package app.ui.screens

import kotlin.jvm.internal.Ref

/**
 * One zero-argument action picked by kind. The target is cast to the type its branch needs, so
 * pairing a kind with the wrong target throws ClassCastException when invoked. Any kind other than
 * 4 calls the target as a no-argument function and drops its result (kinds 0..3 and 5..10 had no
 * caller and were dropped).
 */
class ClickActions(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            4 -> {
                (target as Ref.BooleanRef).element = true
                Unit
            }
            else -> {
                (target as () -> Any?).invoke()
                Unit
            }
        }
}
