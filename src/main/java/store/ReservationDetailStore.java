package store;

import mvi.BaseStateHolder;

import Yd.n_2;
import Yd.o_2;

import app.receiver.ReceiverAction;
import receiver.ReceiverEffect;
import app.receiver.ReceiverFieldEvent;
import app.receiver.ReceiverState;

public final class ReservationDetailStore
        extends BaseStateHolder<ReceiverAction, ReceiverFieldEvent, ReceiverState, ReceiverEffect> {

    /**
     * Adds nothing of its own: all five arguments go to BaseStateHolder unchanged and in the same
     * order.
     */
    public ReservationDetailStore(Object context, n_2 reducer, n_2 sideProducer,
            o_2 stateProducer, int replayLimit) {
        super(context, reducer, sideProducer, stateProducer, replayLimit);
    }
}
