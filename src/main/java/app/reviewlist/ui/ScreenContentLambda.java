/*
 * Holds the arguments for one of two screens and replays them when Compose invokes it with a
 * composer. Kind 0 calls ReviewListScreen, and any other kind calls PromoConstructorScreen. Each
 * constructor fixes kind and spreads its parameters over shared fields whose roles differ by kind.
 * invoke casts them back in the order that constructor used. The Integer argument is unboxed and
 * dropped, and the trailing int of each constructor is not stored.
 */
package app.reviewlist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.lambdas.ComposeUtils;

import kotlin.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import constructor.nav.PromoConstructorListState;

import ui.promoconstructorlist.PromoConstructorScreenKt;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object state;
    public final Object onQuaternary;
    public final Function0 onAction;
    public final Function1 onSecondary;
    public final Function1 onTertiary;
    public final Function1 onQuinary;
    /**
     * Typed as the base Function so it can hold a Function1 for the review screen and a Function0
     * for the promo screen.
     */
    public final Function onPrimary;

    /**
     * Here state holds the Modifier and onQuaternary holds the ReviewListState, while the last
     * callback goes to onPrimary.
     */
    public ScreenContentLambda(Modifier modifier, ReviewListState reviewListState, Function0 function0, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i) {
        this.kind = 0;
        this.state = modifier;
        this.onQuaternary = reviewListState;
        this.onAction = function0;
        this.onSecondary = function1;
        this.onTertiary = function12;
        this.onQuinary = function13;
        this.onPrimary = function14;
    }

    /**
     * The second and third Function0 go to onQuaternary and onPrimary, which invoke passes third
     * and fourth to PromoConstructorScreen.
     */
    public ScreenContentLambda(PromoConstructorListState promoConstructorListState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, Function1 function13, int i) {
        this.kind = 1;
        this.state = promoConstructorListState;
        this.onAction = function0;
        this.onQuaternary = function02;
        this.onPrimary = function03;
        this.onSecondary = function1;
        this.onTertiary = function12;
        this.onQuinary = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposeUtils.flags(1);
                ReviewListComposablesKtKt.ReviewListScreen((Modifier) this.state, (ReviewListState) this.onQuaternary, this.onAction, this.onSecondary, this.onTertiary, this.onQuinary, (Function1) this.onPrimary, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = ComposeUtils.flags(1);
                PromoConstructorScreenKt.PromoConstructorScreen((PromoConstructorListState) this.state, this.onAction, (Function0) this.onQuaternary, (Function0) this.onPrimary, this.onSecondary, this.onTertiary, this.onQuinary, composer2, flags2, 0);
                return Unit.INSTANCE;
        }
    }
}
