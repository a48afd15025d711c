/*
 * Re-invocation lambda for CartComposablesKt.OrderActionButton. It captures the icon value, text,
 * enabled and loading states, click callback and modifier, and replays that call with the given
 * Composer.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import app.ui.lambdas.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductCardContent implements Function2 {

    public final Modifier modifier;

    public final int iconRes;

    public final String text;

    public final boolean enabled;

    public final boolean loading;

    public final Function0 onClick;

    public final int changed;

    /**
     * Parameter order differs from field order. The first int goes to iconRes and the second to
     * changed, and z goes to enabled before z10 goes to loading.
     */
    public ProductCardContent(int i7, int i8, Modifier modifier, String str, Function0 function0, boolean z, boolean z10) {
        this.modifier = modifier;
        this.iconRes = i7;
        this.text = str;
        this.enabled = z;
        this.loading = z10;
        this.onClick = function0;
        this.changed = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on, so a stored 0 reaches updateChangedFlags as 1.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        CartComposablesKt.OrderActionButton(this.iconRes, flags, composer, this.modifier, this.text, this.onClick, this.enabled, this.loading);
        return Unit.INSTANCE;
    }
}
