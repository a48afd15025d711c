/*
 * Adapts DismissableSheet to a two-argument function: invoke takes the composer from its first
 * argument, sets bit 1 on the captured changedBits, passes them through
 * ComposeUtils.updateChangedFlags and draws the sheet with the captured content.
 */
package app.basket.composables;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class ContentRecomposeWrapper implements Function2 {

    public final Function0 content;
    public final int changedBits;

    public ContentRecomposeWrapper(Function0 content, int changedBits) {
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        int changed = ComposeUtils.updateChangedFlags(this.changedBits | 1);
        DismissableSheetKt.DismissableSheet(content, composer, changed);
        return Unit.INSTANCE;
    }
}
