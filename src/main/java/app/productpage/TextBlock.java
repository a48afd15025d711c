/*
 * Deferred call that draws ProductTopBar from a modifier, a scroll behaviour, a click callback, an
 * annotated title and three strings, all captured when it was built.
 */
package app.productpage;

import app.ui.lambdas.ComposeUtils;
import app.titlebar.CollapsingToolbarScrollBehavior;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextBlock implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final CollapsingToolbarScrollBehavior model;
    public final Function0 onClick;
    public final AnnotatedString text;
    public final String label;
    public final String hint;
    public final String caption;

    /**
     * The trailing int is accepted but not stored.
     */
    public TextBlock(androidx.compose.ui.Modifier modifier, CollapsingToolbarScrollBehavior model, Function0 onClick,
            AnnotatedString text, String label, String hint, String caption, int ignored) {
        this.modifier = modifier;
        this.model = model;
        this.onClick = onClick;
        this.text = text;
        this.label = label;
        this.hint = hint;
        this.caption = caption;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed bits are checked to be an Integer and then dropped.
        // updateChangedFlags(1) is passed on every call, so the top bar gets no per-argument
        // change bits.
        int changed = ComposeUtils.updateChangedFlags(1);
        ProductTopBarKt.ProductTopBar(modifier, model, onClick, text, label, hint, caption, composer, changed);
        return Unit.INSTANCE;
    }
}
