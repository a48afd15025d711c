package app.gallery.video

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

class VideoPlayerLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // kind decides how first to fourth and p1 are cast, so a value passed with the wrong kind
        // throws ClassCastException at the cast.
        return when (kind) {

            else -> {
                val source = first as u.b
                val targetState = second as u.m_2
                val onChange = third as ((Any?) -> Any?)?
                val changedFlag = fourth as Ref.BooleanRef
                val step = p1 as u.j_2

                val sourceState = source.c
                u.j0_2.i(step, sourceState)
                val stepValue = step.e as MutableState<Any?>
                // the value is kept within the source's bounds
                val boundedValue = source.d(stepValue.value)

                // Only a value that the bounds changed is written to both states, followed by
                // step.a() and the flag; an unchanged value only notifies.
                if (boundedValue != stepValue.value) {
                    (sourceState.b as MutableState<Any?>).value = boundedValue
                    (targetState.b as MutableState<Any?>).value = boundedValue
                    // onChange runs in both branches, so it fires even when nothing was clamped.
                    onChange?.invoke(source)
                    step.a()
                    // The flag is only ever set to true here, never reset.
                    changedFlag.element = true
                    Unit
                } else {
                    onChange?.invoke(source)
                    Unit
                }
            }
        }
    }
}
