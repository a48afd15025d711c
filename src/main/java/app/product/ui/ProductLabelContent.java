/*
 * Replays ProductDetailScreenKt.CityLabel with a captured modifier, label and click callback.
 * invoke drops the composer's change flags and passes the stored flags, with bit 1 set, through
 * updateChangedFlags, followed by a trailing 0 argument.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;

public final class ProductLabelContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * Here flags is the first constructor argument, ahead of the modifier, label and callback.
     */
    public ProductLabelContent(int flags, androidx.compose.ui.Modifier modifier, String label, kotlin.jvm.functions.Function0 onClick) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        // CityLabel takes the modifier, label and click handler before the composer and the flags.
        ProductDetailScreenKt.CityLabel(modifier, label, onClick, composer, updated, 0);
        return kotlin.Unit.INSTANCE;
    }

    public final int flags;
}
