/*
 * Replays ProductDetailScreenKt.ErrorState with a captured modifier and click callback. The stored
 * flags, not the composer's, get bit 1 set and go through updateChangedFlags, and a trailing 0
 * follows them. Stored flags 0 therefore enter the conversion as 1.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;

public final class ProductPriceContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;

    public ProductPriceContent(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        ProductDetailScreenKt.ErrorState(modifier, onClick, composer, updated, 0);
        return kotlin.Unit.INSTANCE;
    }

    public final int flags;
}
