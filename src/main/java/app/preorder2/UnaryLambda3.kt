package app.preorder2

import app.events.EventDomain

// One-argument lambdas selected by kind
class UnaryLambda3(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Casts p1 to EventDomain. Every kind takes this branch (kinds 0–13 had no caller and were dropped).
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        else -> {
            p1 as EventDomain
            Unit
        }
    }
}
