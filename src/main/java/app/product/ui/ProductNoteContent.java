/*
 * Replays ProductDetailsKt.productStats with a captured modifier, index, click callback, text,
 * enabled flag and one-argument change callback. The constructor's flags argument is not stored,
 * and the composer's change flags are ignored.
 */
package app.product.ui;

import app.ui.lambdas.ComposeUtils;

public final class ProductNoteContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int index;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String text;
    public final boolean isEnabled;
    public final kotlin.jvm.functions.Function1 onChange;

    public ProductNoteContent(
        androidx.compose.ui.Modifier modifier,
        int index,
        kotlin.jvm.functions.Function0 onClick,
        String text,
        boolean isEnabled,
        kotlin.jvm.functions.Function1 onChange,
        int flags
    ) {
        this.modifier = modifier;
        this.index = index;
        this.onClick = onClick;
        this.text = text;
        this.isEnabled = isEnabled;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flag value is fixed at 1 (1 | 1). It is sent through updateChangedFlags and followed
        // by a trailing 0 argument.
        int changed = 1 | 1;
        int updated = ComposeUtils.updateChangedFlags(changed);
        ProductDetailsKt.productStats(modifier, index, onClick, text, isEnabled, onChange, composer, updated, 0);
        return kotlin.Unit.INSTANCE;
    }
}
