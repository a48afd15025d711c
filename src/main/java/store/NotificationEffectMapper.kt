/*
 * Maps only the Submitted field event to a Submit effect carrying its flag; every other event
 * yields null, and the action and state arguments are unused.
 */
package store

import app.receiver.ReceiverAction
import app.receiver.ReceiverEffect
import app.receiver.ReceiverFieldEvent
import app.receiver.ReceiverState

public class NotificationEffectMapper() : (ReceiverAction, ReceiverFieldEvent, ReceiverState) -> ReceiverEffect? {

    public override fun invoke(action: ReceiverAction, effect: ReceiverFieldEvent, state: ReceiverState): ReceiverEffect? {
        if (effect is ReceiverFieldEvent.Submitted) {
            return ReceiverEffect.Submit(effect.submitted)
        }
        return null
    }
}
