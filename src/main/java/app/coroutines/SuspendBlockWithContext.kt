/*
 * Wraps a suspending receiver lambda in a continuation that carries an explicit coroutine context.
 * The first resume starts the block with this object as its continuation, and the resume after a
 * suspension returns that result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Same as SuspendBlock, but runs within the given coroutine context.
internal class SuspendBlockWithContext<R, T>(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R,
) : ContinuationImpl(completion, context) {
    private var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            // Reaching 2 means the block's outcome has been handed on, so a third resume hits the
            // exception above.
            label = 2
            return result.getOrThrow()
        }
        label = 1
        // A failure passed to the first resume is rethrown here and the block never starts.
        result.getOrThrow()
        return (block as (R, Continuation<T>) -> Any?).invoke(receiver, this as Continuation<T>)
    }
}
