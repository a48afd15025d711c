/*
 * Defers a call to either PageSelectionScreen (kind 0) or ProductList (any other kind), passing
 * the Composer received at invoke time. The six stored values are cast to the target call's
 * parameter types, so their order in the constructor must match that call.
 */
package app.ui.lambdas;

import app.paging.PageSelectionListState;
import app.shelf.ProductListKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import C.B0_2;

import Yd.n_2;
import Yd.p_2;

public final class ScreenComposable implements n_2 {
    public final Jd.f_2 fifth;
    public final Object first;
    public final Object second;
    public final Jd.f_2 fourth;
    public final Jd.f_2 sixth;
    public final Object third;
    public final int kind;

    /**
     * The three Jd.f_2 values become the fourth to sixth arguments; for kind 0 they must be one
     * Function0 followed by two Function1 values.
     */
    public ScreenComposable(Object obj, Object obj2, Object obj3, Jd.f_2 function, Jd.f_2 function2, Jd.f_2 function3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = function;
        this.fifth = function2;
        this.sixth = function3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                PageSelectionComposables.PageSelectionScreen((PageSelectionListState) this.first, (Function0) this.second, (Function0) this.third, (Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Composer) obj, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;

            default:
                // ProductList gets a fixed flag input of 221185 rather than a value kept from
                // construction.
                ProductListKt.ProductList((Modifier) this.first, (List) this.second, (B0_2) this.third, (p_2) this.fourth, (p_2) this.fifth, (p_2) this.sixth, (Composer) obj, ComposeUtils.updateChangedFlags(221185));
                return Unit.INSTANCE;
        }
    }
}
