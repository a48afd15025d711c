/*
 * Reports a click on the item at a fixed index by passing that index, boxed as an Integer, to the
 * onItemClick handler held in ReservationActions.
 */
package app.reservation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import reservation.edit.ReservationActions;

public final class ItemClickAction implements Function0 {
    public final ReservationActions actions;
    public final int index;

    public ItemClickAction(ReservationActions actions, int index) {
        this.actions = actions;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.actions.onItemClick.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
