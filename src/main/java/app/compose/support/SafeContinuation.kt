/*
 * Wraps a delegate continuation so that a result arriving before the suspending code asks for it
 * is returned directly, and one arriving later is forwarded to the delegate. One volatile result
 * field moves from UNDECIDED to a stored value or to COROUTINE_SUSPENDED and then RESUMED, each
 * move by compareAndSet through RESULT_UPDATER. The file-level suppression reaches Result.value,
 * Result.Failure and CoroutineSingletons, which the standard library does not expose publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.support

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class SafeContinuation<T> internal constructor(
    @JvmField
    val delegate: Continuation<T>,
    initialResult: kotlin.coroutines.intrinsics.CoroutineSingletons
) : Continuation<T>, CoroutineStackFrame {
    @Volatile
    private var result: Any? = initialResult

    constructor(delegate: Continuation<T>) : this(delegate, kotlin.coroutines.intrinsics.CoroutineSingletons.UNDECIDED)

    fun getOrThrow(): Any? {
        var result = this.result
        if (result === kotlin.coroutines.intrinsics.CoroutineSingletons.UNDECIDED) {
            // Winning this swap means no result has arrived yet: the caller suspends and the later
            // resume goes to the delegate. Losing it means resumeWith stored a value in between,
            // so the field is read again.
            if (RESULT_UPDATER.compareAndSet(this, kotlin.coroutines.intrinsics.CoroutineSingletons.UNDECIDED, kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED)) {
                return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
            }
            result = this.result
        }
        return if (result === kotlin.coroutines.intrinsics.CoroutineSingletons.RESUMED) {
            kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
        } else if (result is Result.Failure) {
            throw result.exception
        } else {
            result
        }
    }

    override val context: CoroutineContext get() = delegate.context

    override fun resumeWith(result: Result<T>) {
        // The raw stored value: the success value itself or the failure holder.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        val value = result.value
        // A failed compareAndSet means getOrThrow changed the state meanwhile, so the loop retries
        // against the new state.
        while (true) {
            val cur = this.result
            if (cur === kotlin.coroutines.intrinsics.CoroutineSingletons.UNDECIDED) {
                if (RESULT_UPDATER.compareAndSet(this, kotlin.coroutines.intrinsics.CoroutineSingletons.UNDECIDED, value)) {
                    return
                }
            } else if (cur === kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                if (RESULT_UPDATER.compareAndSet(this, kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED, kotlin.coroutines.intrinsics.CoroutineSingletons.RESUMED)) {
                    delegate.resumeWith(result)
                    return
                }
            } else {
                // Any other state means a result was already stored or forwarded, so a second
                // resume throws IllegalStateException.
                check(false) { "Already resumed" }
            }
        }
    }

    override fun toString(): String = "SafeContinuation for $delegate"

    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    companion object {
        /**
         * The name must match the result property, which must stay volatile, or newUpdater throws
         * when the class is initialized.
         */
        @JvmField
        val RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation::class.java, Any::class.java, "result")
    }
}
