/*
 * One shared Function1 that accepts any non-null receiver and does nothing with it.
 */
package org.koin.generated.DefaultKy

object NullReceiverAction : Function1<Any, Unit> {
    override fun invoke(receiver: Any) {
        // No-op receiver block.
    }
}
