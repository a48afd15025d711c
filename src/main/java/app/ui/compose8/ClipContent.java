/*
 * Restart lambda that calls IconButtonContent.Content again with every argument captured at
 * construction, plus the Composer it is given. The boxed change word that Compose passes is
 * unboxed and then dropped. Instead, the stored changed value with bit 0 set is run through
 * ComposeUtils.updateChangedFlags, so each call redraws from the same captured inputs.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambda;

import app.lambdas.PaddingValues;

import app.ui.lambdas.ComposeUtils;

public final class ClipContent implements Function2 {
    public final Function2 background;
    public final Function2 border;
    public final Function2 content;
    public final Function2 footer;
    public final Function2 foreground;
    public final Function2 tooltip;
    public final androidx.compose.ui.Modifier modifier;
    public final float alpha;
    public final ComposableLambda dragState;
    public final boolean enabled;
    public final PaddingValues padding;
    public final Function1 onClick;
    public final Function3 shape;
    public final int changed;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // OR with 1 forces bit 0 on whatever value is stored; for example, a stored 4 becomes 5
        // before updateChangedFlags.
        int changedInt = ComposeUtils.updateChangedFlags(this.changed | 1);
        // Arguments follow the constructor's parameter order. Several slots share the type
        // Function2, so swapping two of them would still compile but would pass the wrong lambdas.
        IconButtonContent.Content(this.modifier, this.content, this.shape, this.background, this.foreground, this.border, this.tooltip, this.footer, this.enabled, this.alpha, this.onClick, this.dragState, this.padding, composer, changedInt);
        return Unit.INSTANCE;
    }

    public ClipContent(androidx.compose.ui.Modifier modifier, Function2 content, Function3 shape, Function2 background, Function2 foreground, Function2 border, Function2 tooltip, Function2 footer, boolean enabled, float alpha, Function1 onClick, ComposableLambda dragState, PaddingValues padding, int changed) {
        this.modifier = modifier;
        this.content = content;
        this.shape = shape;
        this.background = background;
        this.foreground = foreground;
        this.border = border;
        this.tooltip = tooltip;
        this.footer = footer;
        this.enabled = enabled;
        this.alpha = alpha;
        this.onClick = onClick;
        this.dragState = dragState;
        this.padding = padding;
        this.changed = changed;
    }
}
