/*
 * A composed-modifier factory that turns a radius into pixels with the Density read from the
 * composer and keeps one VerticalLineDrawer for that pixel radius and color. It returns a draw
 * modifier built from that drawer on Modifier.Companion, not on the modifier it receives.
 */
package app.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.ComposableFunction3;
import kotlin.jvm.functions.Function1;
import support.compat.ErrorMapper;
import unit.Density;

public final class DrawWithFactorModifier implements ComposableFunction3 {
    public final long color;
    public final float radius;

    public DrawWithFactorModifier(long color, float radius) {
        this.color = color;
        this.radius = radius;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ErrorMapper.composeCheck((Integer) changedArg, modifier, "$this$composed", composer, -980978008);
        float radiusPx = ((Density) composer.consume(androidx.compose.ui.platform.y0_2.h_3)).toPx(this.radius);
        // The non-short-circuit | makes both changed calls run on every pass, so both keys are
        // always recorded; a new pixel radius, such as after a density change, or a new color
        // forces a new drawer.
        boolean changed = composer.changed(radiusPx) | composer.changed(this.color);
        Object rememberedValue = composer.x();
        // The drawer is also built on the first pass, when the fetched value equals
        // Composer.Companion.getEmpty(), and then handed to the composer with q.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new VerticalLineDrawer(this.color, radiusPx);
            composer.q(rememberedValue);
        }
        Modifier drawModifier = androidx.compose.ui.draw.a_2.a(Modifier.Companion.$$INSTANCE, (Function1) rememberedValue);
        composer.G();
        return drawModifier;
    }
}
