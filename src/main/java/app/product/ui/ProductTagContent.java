/*
 * Replays ProductDetailsKt.statItem with a captured modifier, resource id, text, Integer count and
 * ClickState. Because count is a boxed Integer, it may hold null. The composer's change flags are
 * ignored; the stored flags, with bit 1 set, go through updateChangedFlags, and a trailing 0
 * follows.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;

public final class ProductTagContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int resId;
    public final String text;
    public final Integer count;
    public final ClickState type;

    public ProductTagContent(androidx.compose.ui.Modifier modifier, int resId, String text, Integer count, ClickState type, int flags) {
        this.modifier = modifier;
        this.resId = resId;
        this.text = text;
        this.count = count;
        this.type = type;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = flags | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        ProductDetailsKt.statItem(modifier, resId, text, count, type, composer, updated, 0);
        return kotlin.Unit.INSTANCE;
    }

    public final int flags;
}
