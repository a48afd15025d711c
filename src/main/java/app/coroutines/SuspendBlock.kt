/*
 * Wraps a suspending receiver lambda in a restricted continuation so it can be started directly.
 * The first invokeSuspend call runs the block with this object as its continuation, and a later
 * resume only returns the delivered result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Runs the suspending receiver block once; the next step only hands back its result.
internal class SuspendBlock<R, T>(
    private val block: suspend R.() -> T,
    completion: Continuation<Any?>,
    private val receiver: R,
) : RestrictedContinuationImpl(completion) {
    /**
     * 0 before the block runs, 1 while it may be suspended, 2 after its result was returned; any
     * further resume throws.
     */
    private var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        result.getOrThrow()
        return (block as (R, Continuation<T>) -> Any?).invoke(receiver, this as Continuation<T>)
    }
}
