/*
 * An RxJava Consumer that sends each value to one of four targets chosen by kind: a CityEvent goes
 * through BaseApiRepository.acceptValue, and a SwitchedFunction1, a CartItemActionsRecompose or a
 * SerializerCallback is called directly.
 */
package app.rx.consumers;

import app.mobile.callbacks.SwitchedFunction1;
import app.serializers.SerializerCallback;
import app.ui.compose4.CityEvent;
import cart.CartItemActionsRecompose;

import io.reactivex.functions.Consumer;

public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Object target;

    public ConsumerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                BaseApiRepository.acceptValue((CityEvent) this.target, value);
                return;
            case 1:
                ((SwitchedFunction1) this.target).invoke(value);
                return;
            case 2:
                ((CartItemActionsRecompose) this.target).handle(value);
                return;
            // Any kind other than 0, 1 or 2 lands here, so target must then be a
            // SerializerCallback or accept throws ClassCastException.
            default:
                ((SerializerCallback) this.target).invoke(value);
                return;
        }
    }
}
