package app.checkout.rx;

import checkout2.CheckoutAction;
import checkout2.CheckoutEffect;
import checkout2.CheckoutState;
import checkout2.SnackbarEffect;

/**
 * Only binds the checkout state, action and effect types; the constructor forwards every argument
 * unchanged.
 */
public final class ListPresenter extends k6.b<CheckoutState, CheckoutAction, CheckoutEffect, SnackbarEffect> {
    public ListPresenter(Object initialState, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function3 composableFunction3, int i9) {
        super(initialState, function2, function22, composableFunction3, i9);
    }
}
