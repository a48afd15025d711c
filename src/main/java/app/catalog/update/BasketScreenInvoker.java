/*
 * Captures every argument of BasketFragment.BottomBar at construction and replays them when
 * invoked with a Composer. The bottom bar can then be drawn again from the same fragment,
 * modifier, callback, empty-cart state and shelf actions. The second invoke argument is only cast
 * to Integer, and the stored changed value supplies the flags instead.
 */
package app.catalog.update;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;

import app.basket2.BasketShelvesActions;

import app.basket4.CartState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.featureScreens.basket.BasketFragment;

public final class BasketScreenInvoker implements kotlin.jvm.functions.Function2 {
    public final BasketFragment fragment;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 callback;
    public final CartState.ContentEmpty uiState;
    public final BasketShelvesActions itemState;
    public final int changed;

    public BasketScreenInvoker(BasketFragment basketFragment, androidx.compose.ui.Modifier modifier, Function0 function0, CartState.ContentEmpty contentEmpty, BasketShelvesActions basketShelvesActions, int i) {
        this.fragment = basketFragment;
        this.modifier = modifier;
        this.callback = function0;
        this.uiState = contentEmpty;
        this.itemState = basketShelvesActions;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        BasketFragment basketFragment = this.fragment;
        androidx.compose.ui.Modifier modifier = this.modifier;
        Function0 function0 = this.callback;
        CartState.ContentEmpty contentEmpty = this.uiState;
        BasketShelvesActions basketShelvesActions = this.itemState;
        // OR-ing in 1 sets the lowest bit, so stored flags of 0 reach updateChangedFlags as 1.
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        // The final 0 is passed as BottomBar's last int argument on every call.
        basketFragment.BottomBar(modifier, function0, contentEmpty, basketShelvesActions, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
