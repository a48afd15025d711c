/*
 * Composable two-argument function that renders one of two buttons from the same captured
 * modifier, url, isFetching flag and onClick callback; the constructor used decides which button.
 */
package app.ui.components;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galtano.mobile.ui.composables.primitive.ButtonsKtKt;

public final class OptionalContentLambda implements Function2 {
    /**
     * 0 for SecondaryActionButton and 1 for PrimaryButton, set only by the constructor that was
     * called.
     */
    public final int kind;
    public final int $$changed;
    public final Modifier $modifier;
    public final boolean $isFetching;
    public final String $url;
    public final Function0 $onClick;

    /**
     * The overloads differ only in whether the boolean or the String comes second, so new
     * OptionalContentLambda(m, true, "x", f, 0) gives kind 0 and (m, "x", true, f, 0) gives kind
     * 1.
     */
    public OptionalContentLambda(Modifier modifier, boolean isFetching, String url, Function0 onClick, int changed) {
        this.kind = 0;
        this.$modifier = modifier;
        this.$isFetching = isFetching;
        this.$url = url;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    public OptionalContentLambda(Modifier modifier, String url, boolean isFetching, Function0 onClick, int changed) {
        this.kind = 1;
        this.$modifier = modifier;
        this.$url = url;
        this.$isFetching = isFetching;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of $$changed is forced on, so 6 becomes 7; onClick precedes isFetching
                // here but follows it in the PrimaryButton call.
                ActionButtonKt.SecondaryActionButton(this.$modifier, this.$url, this.$onClick, this.$isFetching, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
                break;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ButtonsKtKt.PrimaryButton(this.$modifier, this.$url, this.$isFetching, this.$onClick, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
