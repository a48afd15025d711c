/*
 * Two-argument composable lambda that calls the search result section again with the captured
 * state and two callbacks. It passes the incoming composer and flags built from the captured mask
 * with bit 0 set. The incoming Integer is unboxed, so null throws, and its value plays no further
 * part.
 */
package app.search.ui;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import app.ui.lambdas.ComposeUtils;

import courier.ui.CourierUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeLambdaC implements Function2 {
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final CourierUiState state;
    public final int changed;

    public ComposeLambdaC(CourierUiState courierUiState, Function1 firstCallback, Function1 secondCallback, int changed) {
        this.state = courierUiState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For example, a changed value of 4 becomes 5 before updateChangedFlags.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        SearchScreenKt.ResultSection(this.state, this.firstCallback, this.secondCallback, composer, flags);
        return Unit.INSTANCE;
    }
}
