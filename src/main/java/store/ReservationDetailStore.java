/*
 * Specializes BaseStateHolder for the receiver action, field-event, state and effect types, and
 * adds no behaviour of its own.
 */
package store;

import app.state.BaseStateHolder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.receiver.ReceiverAction;
import app.receiver.ReceiverEffect;
import app.receiver.ReceiverFieldEvent;
import app.receiver.ReceiverState;

public final class ReservationDetailStore
        extends BaseStateHolder<ReceiverAction, ReceiverFieldEvent, ReceiverState, ReceiverEffect> {

    /**
     * Forwards all five arguments to BaseStateHolder unchanged and in the same order.
     */
    public ReservationDetailStore(Object context, Function2 reducer, Function2 sideProducer,
            Function3 stateProducer, int replayLimit) {
        super(context, reducer, sideProducer, stateProducer, replayLimit);
    }
}
