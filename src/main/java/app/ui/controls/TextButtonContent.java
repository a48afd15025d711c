/*
 * Captures the arguments of FilterHeaderKt.FilterHeaderBar and draws the bar again when invoked
 * with a composer. invoke passes modifier, text, enabled, onClick and onLongClick unchanged and in
 * that order, followed by the composer, updateChangedFlags(1) and a final 0.
 */
package app.ui.controls;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextButtonContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public TextButtonContent(Modifier modifier, String text, boolean enabled, Function0 onClick, Function0 onLongClick, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Number) changed).intValue();
        FilterHeaderKt.FilterHeaderBar(this.modifier, this.text, this.enabled, this.onClick, this.onLongClick, composer2, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
