/*
 * Callable reference that, when invoked, asks the receiver's presenter to refresh by sending true
 * on its refreshEvents.
 */
package im

import J0.pagingLogger
import kotlin.jvm.internal.FunctionReferenceImpl
import y3.ScreenStateHolder

class RefreshSignalFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    override fun invoke() {
        // The receiver must be a ScreenStateHolder, or the cast throws.
        val presenter = (this.receiver as ScreenStateHolder).presenter
        // Logging at level 3 happens only when pagingLogger is set.
        val logger = pagingLogger
        if (logger != null) {
            if (logger.isLoggable(3)) {
                logger.log(3, "Refresh signal received")
            }
        }
        val uiReceiver = presenter.uiReceiver
        // With no uiReceiver attached, the signal is dropped.
        if (uiReceiver != null) {
            uiReceiver.`this$0`.refreshEvents.send(true)
        }
    }
}
