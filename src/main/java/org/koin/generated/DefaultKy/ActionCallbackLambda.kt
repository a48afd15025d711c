package org.koin.generated.DefaultKy

import events.actions.callback.ActionEvent
import kotlin.jvm.functions.Function1

/** Ignores the event and runs the optional [callback]. */
class ActionCallbackLambda(private val callback: (() -> Unit)?) : Function1<ActionEvent, Unit> {
    /**
     * The event is never read, and a null callback makes this a no-op.
     */
    override fun invoke(block: ActionEvent) {
        callback?.invoke()
    }
}
