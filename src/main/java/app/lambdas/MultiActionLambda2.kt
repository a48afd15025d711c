package app.lambdas

import kotlin.jvm.internal.Ref

/**
 * caseIndex selects the behaviour, and first, second and p1 are cast to the types that case
 * expects, so a mismatched combination throws ClassCastException. Every caseIndex takes the
 * running-total branch (cases 0-6 had no caller and were dropped; case 2 stands in ReviewLikeHandler).
 */
class MultiActionLambda2(
    val first: Any,
    val caseIndex: Int,
    val second: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            else -> {
                val animate = first as Ref.FloatRef
                val function1 = second as Function1<Float, Unit>
                // Each amount is subtracted from the running total and the remainder is reported,
                // e.g. 10 then 4 reports 6.
                animate.element -= p1 as Float
                function1.invoke(animate.element)
                Unit
            }
        }
    }
}
