/*
 * Binds an event and its position to a two-argument dismiss callback. Calling this no-argument
 * action forwards the event and the boxed index to onDismiss, then returns Unit.
 */
package app.loyalty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.events.EventDomain;
import kotlin.jvm.functions.Function2;

public final class BannerDismiss implements Function0 {
    public final EventDomain $event;
    public final Function2 $onDismiss;
    public final int $index;

    public BannerDismiss(Function2 function2, EventDomain eventDomain, int i) {
        this.$onDismiss = function2;
        this.$event = eventDomain;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        this.$onDismiss.invoke(this.$event, Integer.valueOf(this.$index));
        return Unit.INSTANCE;
    }
}
