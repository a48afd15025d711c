package app.checkout.rx;

import checkout2.CheckoutAction;
import checkout2.CheckoutEffect;
import checkout2.CheckoutState;
import checkout2.SnackbarEffect;

/**
 * Only binds the checkout state, action and effect types; the constructor forwards the state and the three
 * functions unchanged (i9 is unused).
 */
public final class ListPresenter extends com.badoo.mvicore.feature.ActorReducerFeature<CheckoutAction, CheckoutEffect, CheckoutState, SnackbarEffect> {
    public ListPresenter(Object initialState, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function3 composableFunction3, int i9) {
        super((CheckoutState) initialState, null, function2, function22, composableFunction3);
    }
}
