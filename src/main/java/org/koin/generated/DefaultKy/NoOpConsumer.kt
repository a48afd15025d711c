/*
 * One-argument function object whose invoke does nothing and returns Unit; the NOOP companion
 * field gives Java callers a single static instance to reuse.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Shared callback that ignores its argument.
class NoOpConsumer : Lambda<Unit>(1), Function1<Any, kotlin.Unit> { override fun invoke(it: Any) {
    return Unit
} 
    companion object {
        @JvmField
        val NOOP: NoOpConsumer = NoOpConsumer()
    }
}
