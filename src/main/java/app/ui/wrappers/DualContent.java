/*
 * Renders one of two text composables with the same modifier and text, chosen by kind. It matches
 * the (composer, changed) form of a Compose recompose lambda. The changed argument is only cast to
 * Integer and null-checked, and each call gets updateChangedFlags(1) instead.
 */
package app.ui.wrappers;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.loyalty.SeldeNexKt;

public final class DualContent implements Function2 {
    public final int kind;
    /**
     * Passed only to CategoryHeader, the branch that takes it.
     */
    private final int flags;
    public final androidx.compose.ui.Modifier modifier;
    public final String text;

    public DualContent(String text, androidx.compose.ui.Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
        this.modifier = modifier;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = ComposeUtils.updateChangedFlags(1);
        // Kind 0 renders CategoryHeader, and any other value renders SeldeNexLabel. Either way
        // the mask is 1.
        switch (kind) {
            case 0:
                CategoryHeaderKt.CategoryHeader(this.modifier, this.text, composer, changed, this.flags);
                break;
            default:
                // SeldeNexLabel takes its arguments in a different order: changed and composer
                // first, then modifier and text.
                SeldeNexKt.SeldeNexLabel(changed, composer, this.modifier, this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
