package app.preorder2

import app.events.EventFilter
import kotlin.Unit

// One-argument lambdas selected by kind
class UnaryLambda(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Casts p1 to EventFilter, so a mismatched argument throws ClassCastException. Every kind takes
     * this branch (kinds 0–16 had no caller and were dropped).
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            p1 as EventFilter
            Unit
        }
    }
}
