/*
 * A zero-argument click action that hands one fixed AvailableDateUi to a selection callback, so a
 * list row can pass its own date to a shared handler.
 */
package app.search.ui;

import courier.ui.AvailableDateUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1<AvailableDateUi, Unit> callback;
    public final AvailableDateUi item;

    public ItemClickAction(Function1<? super AvailableDateUi, Unit> onSelect, AvailableDateUi item) {
        this.callback = (Function1<AvailableDateUi, Unit>) onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Each call passes the same stored item again.
        this.callback.invoke(this.item);
        return Unit.INSTANCE;
    }
}
