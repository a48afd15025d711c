/*
 * Compose restart lambda: invoking it with a Composer calls ErrorContent again with the captured
 * loading state and its three callbacks. The second argument is only cast to Integer, so it is
 * never read.
 */
package app.callbacks;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.category2.CategoryViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorContentRestart implements Function2 {

    public final Function0 callback1;
    public final Function0 callback2;
    public final CategoryViewState.Loading loading;
    public final Function0 callback3;

    /**
     * The trailing int is accepted but not stored.
     */
    public ErrorContentRestart(CategoryViewState.Loading loading, Function0 callback1, Function0 callback2, Function0 callback3, int unused1) {
        this.loading = loading;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags come from the constant 1, not from the incoming int.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        CatalogComposablesKt.ErrorContent(loading, callback1, callback2, callback3, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
