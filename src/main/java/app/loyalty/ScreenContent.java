/*
 * Composable content lambda that draws one of two screens from the captured values, using the
 * composer from the first argument and ignoring the second. Each field is typed Object and cast to
 * what the chosen screen expects, so the constructor arguments must match the kind.
 */
package app.loyalty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.booking.BookingScreenKt;
import app.ui.lambdas.ComposeUtils;
import app.dashboard.model.DashboardSection;
import kotlin.jvm.functions.Function2;
import app.titlebar.CollapsingToolbarScrollBehavior;

// One class for two composables; kind selects which one is drawn.
public final class ScreenContent implements Function2 {
    public final int kind;
    public final Object $state;
    public final Object $scrollBehavior;
    public final Function0 $onRetry;
    public final Object $header;
    public final Function0 $onEmptyAction;

    public ScreenContent(Object state, Object scrollBehavior, Function0 onRetry, Object header, Function0 onEmptyAction, int i, int i2) {
        this.kind = i2;
        this.$state = state;
        this.$scrollBehavior = scrollBehavior;
        this.$onRetry = onRetry;
        this.$header = header;
        this.$onEmptyAction = onEmptyAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 draws PageSelectionsContent from a PageSelectionsSection, a Function1 and a
        // Function2. Any other kind draws BookingScreen from a Modifier, a
        // CollapsingToolbarScrollBehavior and a String.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // A field of the wrong type makes the cast throw ClassCastException when this
                // lambda runs, not when the object is constructed.
                PageSelectionsKtKt.PageSelectionsContent((DashboardSection.PageSelectionsSection) this.$state, (Function1) this.$scrollBehavior, this.$onRetry, (Function2) this.$header, this.$onEmptyAction, composer, ComposeUtils.toChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                BookingScreenKt.BookingScreen((Modifier) this.$state, (CollapsingToolbarScrollBehavior) this.$scrollBehavior, this.$onRetry, (String) this.$header, this.$onEmptyAction, composer2, ComposeUtils.toChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
