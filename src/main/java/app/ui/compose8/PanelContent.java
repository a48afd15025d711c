/*
 * Restart lambda that calls Content on the captured layout object with the style, both colors,
 * shape, enabled flag and composable lambda. The change word is always built from the fixed
 * constant passed to ComposeUtils.updateChangedFlags. The constructor's changed argument is not
 * stored, and the boxed flags Compose passes are unboxed and dropped.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import lambdas.ComposableLambda;

import app.ui.lambdas.ComposeUtils;

public final class PanelContent implements Function2 {
    public final long color;
    public final long backgroundColor;
    public final CartItemLambdaA shape;
    public final boolean enabled;
    public final ComposableLambda modifier;
    public final AnalyticsHolder layout;
    public final PanelStyle style;

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        int changedInt = ComposeUtils.updateChangedFlags(1769473);
        // Content is an instance method on the captured layout, so layout must be non-null when
        // invoke runs.
        layout.Content(style, this.color, backgroundColor, shape, enabled, modifier, composer, changedInt);
        return Unit.INSTANCE;
    }

    public PanelContent(AnalyticsHolder layout, PanelStyle style, long color, long backgroundColor, CartItemLambdaA shape, boolean enabled, ComposableLambda modifier, int changed) {
        this.layout = layout;
        this.style = style;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.enabled = enabled;
        this.modifier = modifier;
    }
}
