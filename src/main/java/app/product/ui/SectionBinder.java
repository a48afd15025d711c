/*
 * Deferred composable call that renders ShelfKtKt.ShelfButton for kind 0, or
 * ErrorStateKtKt.ErrorState for any other kind, with the captured modifier and click callback.
 */
package app.product.ui;

import app.certificate.ui.ErrorStateKtKt;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SectionBinder implements Function2 {

    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;

    public SectionBinder(int changed, int kind, Modifier modifier, Function0 onClick) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // kind is set once at construction, so every invoke of the same instance takes the same
        // branch.
        int kind2 = this.kind;
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Each branch passes its own fixed constant through updateChangedFlags. The Integer
        // argument, already unboxed above, plays no part.
        switch (kind2) {
            case 0: {
                ShelfKtKt.ShelfButton(this.modifier, this.onClick, composer, ComposeUtils.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                ErrorStateKtKt.ErrorState(this.modifier, this.onClick, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
